package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallelia.loan.R;

/**
 * View binding for the aty_suggestions layout. All seven child views are required.
 */
public final class AtySuggestionsBinding implements z35 {
   @yt2
   public final ConstraintLayout rootView;
   @yt2
   public final EditText etContent;
   @yt2
   public final EditText etTitle;
   @yt2
   public final ImageView ivLoading;
   @yt2
   public final LinearLayout llBack;
   @yt2
   public final LinearLayout llLoading;
   @yt2
   public final TextView tvSubmit;
   @yt2
   public final TextView tvWords;

   public AtySuggestionsBinding(@yt2 ConstraintLayout rootView, @yt2 EditText etContent, @yt2 EditText etTitle, @yt2 ImageView ivLoading, @yt2 LinearLayout llBack, @yt2 LinearLayout llLoading, @yt2 TextView tvSubmit, @yt2 TextView tvWords) {
      this.rootView = rootView;
      this.etContent = etContent;
      this.etTitle = etTitle;
      this.ivLoading = ivLoading;
      this.llBack = llBack;
      this.llLoading = llLoading;
      this.tvSubmit = tvSubmit;
      this.tvWords = tvWords;
   }

   @Override
   @yt2
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @yt2
   public static AtySuggestionsBinding inflate(@yt2 LayoutInflater inflater) {
      // With no parent, layout params on the layout's root are not resolved against a container.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @yt2
   public static AtySuggestionsBinding inflate(@yt2 LayoutInflater inflater, @ew2 ViewGroup parent, boolean attachToParent) {
      // Inflation never attaches here, so bind gets the inflated root and not the parent. It is
      // added by hand below.
      View root = inflater.inflate(R.layout.aty_suggestions, parent, false);
      // parent must be non-null when attachToParent is true.
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @yt2
   public static AtySuggestionsBinding bind(@yt2 View rootView) {
      // Lookups run in a fixed order. id always holds the last id tried, so the exception names
      // the first view that is missing.
      int id = R.id.et_content;
      EditText etContent = (EditText)a45.a(rootView, id);
      if (etContent != null) {
         id = R.id.et_title;
         EditText etTitle = (EditText)a45.a(rootView, id);
         if (etTitle != null) {
            id = R.id.iv_loading;
            ImageView ivLoading = (ImageView)a45.a(rootView, id);
            if (ivLoading != null) {
               id = R.id.ll_back;
               LinearLayout llBack = (LinearLayout)a45.a(rootView, id);
               if (llBack != null) {
                  id = R.id.ll_loading;
                  LinearLayout llLoading = (LinearLayout)a45.a(rootView, id);
                  if (llLoading != null) {
                     id = R.id.tv_submit;
                     TextView tvSubmit = (TextView)a45.a(rootView, id);
                     if (tvSubmit != null) {
                        id = R.id.tv_words;
                        TextView tvWords = (TextView)a45.a(rootView, id);
                        if (tvWords != null) {
                           // The root is cast to ConstraintLayout. If the layout's root is another
                           // type, this throws ClassCastException.
                           return new AtySuggestionsBinding((ConstraintLayout)rootView, etContent, etTitle, ivLoading, llBack, llLoading, tvSubmit, tvWords);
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
