package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallelia.loan.R;

/**
 * View binding for the aty_loan layout. All fifteen child views are required.
 */
public final class AtyLoanBinding implements z35 {
   @yt2
   public final LinearLayout rootView;
   @yt2
   public final ImageView ivStatus1;
   @yt2
   public final ImageView ivStatus2;
   @yt2
   public final LinearLayout llBack;
   @yt2
   public final TextView tv1;
   @yt2
   public final TextView tv2;
   @yt2
   public final TextView tv3;
   @yt2
   public final TextView tv4;
   @yt2
   public final TextView tv5;
   @yt2
   public final TextView tv6;
   @yt2
   public final TextView tv7;
   @yt2
   public final TextView tv8;
   @yt2
   public final TextView tvContent;
   @yt2
   public final TextView tvOrder;
   @yt2
   public final TextView tvResult;
   @yt2
   public final TextView tvTitle;

   public AtyLoanBinding(@yt2 LinearLayout rootView, @yt2 ImageView ivStatus1, @yt2 ImageView ivStatus2, @yt2 LinearLayout llBack, @yt2 TextView tv1, @yt2 TextView tv2, @yt2 TextView tv3, @yt2 TextView tv4, @yt2 TextView tv5, @yt2 TextView tv6, @yt2 TextView tv7, @yt2 TextView tv8, @yt2 TextView tvContent, @yt2 TextView tvOrder, @yt2 TextView tvResult, @yt2 TextView tvTitle) {
      this.rootView = rootView;
      this.ivStatus1 = ivStatus1;
      this.ivStatus2 = ivStatus2;
      this.llBack = llBack;
      this.tv1 = tv1;
      this.tv2 = tv2;
      this.tv3 = tv3;
      this.tv4 = tv4;
      this.tv5 = tv5;
      this.tv6 = tv6;
      this.tv7 = tv7;
      this.tv8 = tv8;
      this.tvContent = tvContent;
      this.tvOrder = tvOrder;
      this.tvResult = tvResult;
      this.tvTitle = tvTitle;
   }

   @Override
   @yt2
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @yt2
   public static AtyLoanBinding inflate(@yt2 LayoutInflater inflater) {
      // With no parent, layout params on the layout's root are not resolved against a container.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @yt2
   public static AtyLoanBinding inflate(@yt2 LayoutInflater inflater, @ew2 ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches here, so bind gets the inflated root and not the parent. It is
      // added by hand below.
      View root = inflater.inflate(R.layout.aty_loan, parent, false);
      // parent must be non-null when attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @yt2
   public static AtyLoanBinding bind(@yt2 View rootView) {
      // Lookups run in a fixed order. id always holds the last id tried, so the exception names
      // the first view that is missing.
      int id = R.id.iv_status1;
      ImageView ivStatus1 = ((ImageView)a45.a(rootView, id));
      if (ivStatus1 != null) {
         id = R.id.iv_status2;
         ImageView ivStatus2 = ((ImageView)a45.a(rootView, id));
         if (ivStatus2 != null) {
            id = R.id.ll_back;
            LinearLayout llBack = ((LinearLayout)a45.a(rootView, id));
            if (llBack != null) {
               id = R.id.tv1;
               TextView tv1 = ((TextView)a45.a(rootView, id));
               if (tv1 != null) {
                  id = R.id.tv2;
                  TextView tv2 = ((TextView)a45.a(rootView, id));
                  if (tv2 != null) {
                     id = R.id.tv3;
                     TextView tv3 = ((TextView)a45.a(rootView, id));
                     if (tv3 != null) {
                        id = R.id.tv4;
                        TextView tv4 = ((TextView)a45.a(rootView, id));
                        if (tv4 != null) {
                           id = R.id.tv5;
                           TextView tv5 = ((TextView)a45.a(rootView, id));
                           if (tv5 != null) {
                              id = R.id.tv6;
                              TextView tv6 = ((TextView)a45.a(rootView, id));
                              if (tv6 != null) {
                                 id = R.id.tv7;
                                 TextView tv7 = ((TextView)a45.a(rootView, id));
                                 if (tv7 != null) {
                                    id = R.id.tv8;
                                    TextView tv8 = ((TextView)a45.a(rootView, id));
                                    if (tv8 != null) {
                                       id = R.id.tv_content;
                                       TextView tvContent = ((TextView)a45.a(rootView, id));
                                       if (tvContent != null) {
                                          id = R.id.tv_order;
                                          TextView tvOrder = ((TextView)a45.a(rootView, id));
                                          if (tvOrder != null) {
                                             id = R.id.tv_result;
                                             TextView tvResult = ((TextView)a45.a(rootView, id));
                                             if (tvResult != null) {
                                                id = R.id.tv_title;
                                                TextView tvTitle = ((TextView)a45.a(rootView, id));
                                                if (tvTitle != null) {
                                                   // The root is cast to LinearLayout. If the layout's
                                                   // root is another type, this throws
                                                   // ClassCastException.
                                                   return new AtyLoanBinding((LinearLayout)rootView, ivStatus1, ivStatus2, llBack, tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tvContent, tvOrder, tvResult, tvTitle);
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // This is reached only when a lookup returned null.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
