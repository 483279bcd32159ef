/*
 * Binds R.layout.dialog_splash: five TextViews and a plain View, viewGreen, under a LinearLayout
 * root. Field names differ from ids in places: agreeView is dialog_agree, refuseView is
 * dialog_refuse, skipView is dialog_click and dialogDes is dialog_des. bind looks them up in
 * constructor order and either returns the binding or throws for the first id it cannot find.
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
 * Holds the views of R.layout.dialog_splash.
 */
public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView agreeView;

  @NonNull
  public final TextView dialogDes;

  @NonNull
  public final TextView refuseView;

  @NonNull
  public final TextView skipView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View viewGreen;

  private DialogAgreementBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeView,
      @NonNull TextView dialogDes, @NonNull TextView refuseView, @NonNull TextView skipView,
      @NonNull TextView tvTip, @NonNull View viewGreen) {
    this.rootView = rootView;
    this.agreeView = agreeView;
    this.dialogDes = dialogDes;
    this.refuseView = refuseView;
    this.skipView = skipView;
    this.tvTip = tvTip;
    this.viewGreen = viewGreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without parent or attachment; the root's layout attributes then get no container to
    // build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is never passed to the inflater, so it returns the dialog root; a requested attach
    // follows via addView, which needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and falls to the error code with id still set to the lookup that
    // failed; for example, a layout missing only view_green reports view_green after the other
    // five lookups succeed.
    missingId: {
      id = R.id.dialog_agree;
      TextView agreeView = ViewBindings.findChildViewById(rootView, id);
      if (agreeView == null) {
        break missingId;
      }

      id = R.id.dialog_des;
      TextView dialogDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogDes == null) {
        break missingId;
      }

      id = R.id.dialog_refuse;
      TextView refuseView = ViewBindings.findChildViewById(rootView, id);
      if (refuseView == null) {
        break missingId;
      }

      id = R.id.dialog_click;
      TextView skipView = ViewBindings.findChildViewById(rootView, id);
      if (skipView == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_green;
      // viewGreen is typed as View, so any view with this id is accepted.
      View viewGreen = ViewBindings.findChildViewById(rootView, id);
      if (viewGreen == null) {
        break missingId;
      }

      return new DialogAgreementBinding((LinearLayout) rootView, agreeView, dialogDes, refuseView,
          skipView, tvTip, viewGreen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
