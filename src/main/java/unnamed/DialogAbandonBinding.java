/*
 * Binds R.layout.dialog_exit_form to three required TextViews under a LinearLayout root: tvAbandon
 * from dialog_leave, tvContent from dialog_des and tvContinue from dialog_goOn. bind checks them
 * in that order and throws on the first one missing, naming its resource. Otherwise it returns the
 * filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.dialog_exit_form.
 */
public final class DialogAbandonBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAbandon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  private DialogAbandonBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAbandon,
      @NonNull TextView tvContent, @NonNull TextView tvContinue) {
    this.rootView = rootView;
    this.tvAbandon = tvAbandon;
    this.tvContent = tvContent;
    this.tvContinue = tvContinue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAbandonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAbandonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching, if asked, is done by hand and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAbandonBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it identifies the view that was
    // not found.
    missingId: {
      id = R.id.dialog_leave;
      TextView tvAbandon = ViewBindings.findChildViewById(rootView, id);
      if (tvAbandon == null) {
        break missingId;
      }

      id = R.id.dialog_des;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.dialog_goOn;
      TextView tvContinue = ViewBindings.findChildViewById(rootView, id);
      if (tvContinue == null) {
        break missingId;
      }

      // Casts the root, throwing ClassCastException if it is not a LinearLayout.
      return new DialogAbandonBinding((LinearLayout) rootView, tvAbandon, tvContent, tvContinue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
