/*
 * Builds a horizontal chain from the items in l0. Each item's widget first has u() called, then a
 * second pass links every widget to the one before it, and the first and last widgets receive end
 * constraints picked by priority from the configured fields. Bias and chain style are written only
 * to the first widget.
 */
package unnamed;

public class HorizontalChainConstraint extends fs {
   public HorizontalChainConstraint(ch4 root) {
      super(root, ch4.e.HORIZONTAL_CHAIN);
   }

   @Override
   public void apply() {
      for (Object item : this.l0) {
         this.j0.e(item).u();
      }

      d50 lastWidget = null;
      d50 firstWidget = null;

      for (Object item : this.l0) {
         d50 tmpWidget = this.j0.e(item);
         // Priority is O, P, K, L: the first non-null target wins and brings its own pair of
         // values, m and s for O and P, k and q for K and L. If none is set, the widget is tied to
         // ch4.j.
         if (firstWidget == null) {
            firstWidget = tmpWidget;
            if (this.O != null) {
               tmpWidget.A0(this.O).b0(this.m).d0(this.s);
            } else if (this.P != null) {
               tmpWidget.z0(this.P).b0(this.m).d0(this.s);
            } else if (this.K != null) {
               tmpWidget.A0(this.K).b0(this.k).d0(this.q);
            } else if (this.L != null) {
               tmpWidget.z0(this.L).b0(this.k).d0(this.q);
            } else {
               tmpWidget.A0(ch4.j);
            }
         }

         // Link each widget to its predecessor in the chain.
         if (lastWidget != null) {
            lastWidget.A(tmpWidget.getKey());
            tmpWidget.z0(lastWidget.getKey());
         }

         lastWidget = tmpWidget;
      }

      // The same priority scheme applies to the last widget: Q, R, M, N, then ch4.j. A single-item
      // chain is both first and last, so that widget gets both ends.
      if (lastWidget != null) {
         if (this.Q != null) {
            lastWidget.A(this.Q).b0(this.n).d0(this.t);
         } else if (this.R != null) {
            lastWidget.z(this.R).b0(this.n).d0(this.t);
         } else if (this.M != null) {
            lastWidget.A(this.M).b0(this.l).d0(this.r);
         } else if (this.N != null) {
            lastWidget.z(this.N).b0(this.l).d0(this.r);
         } else {
            lastWidget.z(ch4.j);
         }
      }

      if (firstWidget != null) {
         // A value of exactly 0.5 is not written.
         if (this.n0 != 0.5F) {
            firstWidget.X(this.n0);
         }

         // Maps SPREAD to 0, SPREAD_INSIDE to 1 and PACKED to 2; any other value writes nothing.
         switch(this.o0) {
         case SPREAD:
            firstWidget.r0(0);
            break;
         case SPREAD_INSIDE:
            firstWidget.r0(1);
            break;
         case PACKED:
            firstWidget.r0(2);
         }
      }

   }
}
