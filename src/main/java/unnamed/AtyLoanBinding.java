/*
 * Wraps the inflated loan-status layout so callers reach its views through final fields instead of
 * repeated lookups. inflate creates the view tree, optionally attaches it, and passes the root to
 * bind, which resolves each child id in turn and stops at the first one that is absent. Every view
 * is exposed twice, under its layout id name and under a second name that the constructor assigns
 * the same instance, so writing through either field changes the same view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot without knowing
 * which layout it holds.
 */
public final class AtyLoanBinding implements ViewBinding {
   @NonNull
   public final LinearLayout rootView;
   @NonNull
   public final ImageView ivStatus1;
   @NonNull
   public final ImageView ivStatus2;
   @NonNull
   public final LinearLayout llBack;
   @NonNull
   public final TextView tv1;
   @NonNull
   public final TextView tv2;
   @NonNull
   public final TextView tv3;
   @NonNull
   public final TextView tv4;
   @NonNull
   public final TextView tv5;
   @NonNull
   public final TextView tv6;
   @NonNull
   public final TextView tv7;
   @NonNull
   public final TextView tv8;
   @NonNull
   public final TextView tvContent;
   @NonNull
   public final TextView tvOrder;
   @NonNull
   public final TextView tvResult;
   @NonNull
   public final TextView tvTitle;

   // The names LoanAty reads, for the same views.
   @NonNull
   public final LinearLayout backLayout;
   @NonNull
   public final ImageView statusIcon1;
   @NonNull
   public final ImageView statusIcon2;
   /**
    * statusText1 through statusText8 map one-to-one onto tv1 through tv8 in the constructor, in
    * numeric order.
    */
   @NonNull
   public final TextView statusText1;
   @NonNull
   public final TextView statusText2;
   @NonNull
   public final TextView statusText3;
   @NonNull
   public final TextView statusText4;
   @NonNull
   public final TextView statusText5;
   @NonNull
   public final TextView statusText6;
   @NonNull
   public final TextView statusText7;
   @NonNull
   public final TextView statusText8;
   @NonNull
   public final TextView contentText;
   @NonNull
   public final TextView orderText;
   @NonNull
   public final TextView resultText;
   /**
    * This is the same instance as tvTitle, so text set through this name replaces the title view's
    * text.
    */
   @NonNull
   public final TextView progressText;

   /**
    * Takes views that are already resolved and checks none of them for null, so any caller other
    * than bind must supply views that meet the NonNull annotations. Each alias field is assigned
    * from the same parameter as its layout-named twin.
    */
   public AtyLoanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus1, @NonNull ImageView ivStatus2, @NonNull LinearLayout llBack, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tvContent, @NonNull TextView tvOrder, @NonNull TextView tvResult, @NonNull TextView tvTitle) {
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
      this.backLayout = llBack;
      this.statusIcon1 = ivStatus1;
      this.statusIcon2 = ivStatus2;
      this.statusText1 = tv1;
      this.statusText2 = tv2;
      this.statusText3 = tv3;
      this.statusText4 = tv4;
      this.statusText5 = tv5;
      this.statusText6 = tv6;
      this.statusText7 = tv7;
      this.statusText8 = tv8;
      this.contentText = tvContent;
      this.orderText = tvOrder;
      this.resultText = tvResult;
      this.progressText = tvTitle;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      // Returns the stored root; nothing is rebuilt on each call.
      return this.rootView;
   }

   @NonNull
   public static AtyLoanBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static AtyLoanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.aty_loan, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      // Binding runs after attaching, so a missing view throws only once the root is already
      // inside the parent.
      return bind(root);
   }

   @NonNull
   public static AtyLoanBinding bind(@NonNull View rootView) {
      int id = R.id.iv_status1;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches. The cast assumes the layout declares this id on an ImageView.
      ImageView ivStatus1 = ((ImageView)ViewBindings.findChildViewById(rootView, id));
      if (ivStatus1 != null) {
         id = R.id.iv_status2;
         ImageView ivStatus2 = ((ImageView)ViewBindings.findChildViewById(rootView, id));
         if (ivStatus2 != null) {
            id = R.id.ll_back;
            LinearLayout llBack = ((LinearLayout)ViewBindings.findChildViewById(rootView, id));
            if (llBack != null) {
               id = R.id.tv1;
               TextView tv1 = ((TextView)ViewBindings.findChildViewById(rootView, id));
               if (tv1 != null) {
                  id = R.id.tv2;
                  TextView tv2 = ((TextView)ViewBindings.findChildViewById(rootView, id));
                  if (tv2 != null) {
                     id = R.id.tv3;
                     TextView tv3 = ((TextView)ViewBindings.findChildViewById(rootView, id));
                     if (tv3 != null) {
                        id = R.id.tv4;
                        TextView tv4 = ((TextView)ViewBindings.findChildViewById(rootView, id));
                        if (tv4 != null) {
                           id = R.id.tv5;
                           TextView tv5 = ((TextView)ViewBindings.findChildViewById(rootView, id));
                           if (tv5 != null) {
                              id = R.id.tv6;
                              TextView tv6 = ((TextView)ViewBindings.findChildViewById(rootView, id));
                              if (tv6 != null) {
                                 id = R.id.tv7;
                                 TextView tv7 = ((TextView)ViewBindings.findChildViewById(rootView, id));
                                 if (tv7 != null) {
                                    id = R.id.tv8;
                                    TextView tv8 = ((TextView)ViewBindings.findChildViewById(rootView, id));
                                    if (tv8 != null) {
                                       id = R.id.tv_content;
                                       TextView tvContent = ((TextView)ViewBindings.findChildViewById(rootView, id));
                                       if (tvContent != null) {
                                          id = R.id.tv_order;
                                          TextView tvOrder = ((TextView)ViewBindings.findChildViewById(rootView, id));
                                          if (tvOrder != null) {
                                             id = R.id.tv_result;
                                             TextView tvResult = ((TextView)ViewBindings.findChildViewById(rootView, id));
                                             if (tvResult != null) {
                                                id = R.id.tv_title;
                                                TextView tvTitle = ((TextView)ViewBindings.findChildViewById(rootView, id));
                                                if (tvTitle != null) {
                                                   // The root itself is cast rather than looked up. A
                                                   // root that is not a LinearLayout throws
                                                   // ClassCastException here instead of the
                                                   // missing-view exception.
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

      // Reached only when some lookup returned null. getResourceName turns the numeric id into its
      // package:type/name form for the message.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
