/*
 * Wraps the contact-service layout and exposes an ImageView, a back container and four TextViews
 * under a ConstraintLayout root. inflate builds the view tree and hands off to bind. bind looks up
 * the six ids in order and builds the binding only if all of them exist. A missing id ends the
 * search with a NullPointerException that names that resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_contact_service.
 */
public final class ActivityContactServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvCall;

  /**
   * Found through the id tv_process, not an id matching the field name.
   */
  @NonNull
  public final TextView tvMpProcess;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSave;

  private ActivityContactServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llBack, @NonNull TextView tvCall,
      @NonNull TextView tvMpProcess, @NonNull TextView tvPhone, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.llBack = llBack;
    this.tvCall = tvCall;
    this.tvMpProcess = tvMpProcess;
    this.tvPhone = tvPhone;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view by hand, so bind always gets the layout root.
    // If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.aty_contact_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactServiceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id naming that view.
    missingId: {
      id = R.id.iv_qrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_call;
      TextView tvCall = ViewBindings.findChildViewById(rootView, id);
      if (tvCall == null) {
        break missingId;
      }

      id = R.id.tv_process;
      TextView tvMpProcess = ViewBindings.findChildViewById(rootView, id);
      if (tvMpProcess == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even after all six lookups succeeded.
      return new ActivityContactServiceBinding((ConstraintLayout) rootView, ivQrCode, llBack,
          tvCall, tvMpProcess, tvPhone, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: binding a root without tv_save reports "<package>:id/tv_save" after the first five
    // views were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
