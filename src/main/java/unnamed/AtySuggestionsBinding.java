/*
 * Binds the suggestions layout, whose root is a ConstraintLayout, and exposes seven children under
 * their layout id names: two EditTexts, a loading ImageView and its LinearLayout, the back
 * LinearLayout and two TextViews. inflate builds the view tree and hands it to bind, which
 * resolves the children one by one and throws naming the first one that is absent, so a binding is
 * only ever returned with every field filled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallelia.loan.R;

public final class AtySuggestionsBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final EditText etContent;
   @NonNull
   public final EditText etTitle;
   @NonNull
   public final ImageView ivLoading;
   @NonNull
   public final LinearLayout llBack;
   @NonNull
   public final LinearLayout llLoading;
   @NonNull
   public final TextView tvSubmit;
   @NonNull
   public final TextView tvWords;

   public AtySuggestionsBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivLoading, @NonNull LinearLayout llBack, @NonNull LinearLayout llLoading, @NonNull TextView tvSubmit, @NonNull TextView tvWords) {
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
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static AtySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static AtySuggestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.aty_suggestions, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static AtySuggestionsBinding bind(@NonNull View rootView) {
      int id = R.id.et_content;
      EditText etContent = (EditText)ViewBindings.findChildViewById(rootView, id);
      if (etContent != null) {
         id = R.id.et_title;
         EditText etTitle = (EditText)ViewBindings.findChildViewById(rootView, id);
         if (etTitle != null) {
            id = R.id.iv_loading;
            ImageView ivLoading = (ImageView)ViewBindings.findChildViewById(rootView, id);
            if (ivLoading != null) {
               id = R.id.ll_back;
               LinearLayout llBack = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
               if (llBack != null) {
                  id = R.id.ll_loading;
                  LinearLayout llLoading = (LinearLayout)ViewBindings.findChildViewById(rootView, id);
                  if (llLoading != null) {
                     id = R.id.tv_submit;
                     TextView tvSubmit = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (tvSubmit != null) {
                        id = R.id.tv_words;
                        TextView tvWords = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvWords != null) {
                           return new AtySuggestionsBinding((ConstraintLayout)rootView, etContent, etTitle, ivLoading, llBack, llLoading, tvSubmit, tvWords);
                        }
                     }
                  }
               }
            }
         }
      }

      // Only reached after a null lookup, with id left at the id that failed.
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
   }
}
