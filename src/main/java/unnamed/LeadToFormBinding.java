/*
 * Binds the child views of the aty_lead_to_form layout, whose root is a ConstraintLayout, to final
 * fields. The inflate overloads build the tree and call bind. bind looks up seven ids in a fixed
 * order and stops at the first one missing, throwing an exception that names it. When all are
 * found, the constructor stores them and the root, and getRoot returns that root as a
 * ConstraintLayout.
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
 * Holds the views of R.layout.aty_lead_to_form.
 */
public final class LeadToFormBinding implements ViewBinding {
  /**
   * Root view typed as ConstraintLayout, unlike the LinearLayout roots of the item bindings; bind
   * casts to this type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Found by R.id.ll_back, not by an id named ll.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvCenterHint;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  private LeadToFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivLoading, @NonNull LinearLayout ll, @NonNull LinearLayout llLoading,
      @NonNull TextView tvCenterHint, @NonNull TextView tvGo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivLoading = ivLoading;
    this.ll = ll;
    this.llLoading = llLoading;
    this.tvCenterHint = tvCenterHint;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadToFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeadToFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout params and attached only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_lead_to_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeadToFormBinding bind(@NonNull View rootView) {
    int id;
    // The order iv_center, iv_loading, ll_back, ll_loading, tv_center_hint, tv_go, tv_title
    // decides which id is reported; for example, with both ll_loading and tv_go absent, the
    // message names ll_loading.
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_center_hint;
      TextView tvCenterHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterHint == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException here.
      return new LeadToFormBinding((ConstraintLayout) rootView, ivCenter, ivLoading, ll,
          llLoading, tvCenterHint, tvGo, tvTitle);
    }
    // getResourceName converts the failed id into text such as "…:id/tv_go" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
