/*
 * Wraps the dialog_details_bottom layout and exposes seven required children: a ConstraintLayout,
 * a close ImageView and five TextViews. inflate builds the tree and delegates to bind, which finds
 * each child by id in a fixed order before calling the private constructor, so a binding never
 * exists with any of them missing. The field names do not follow the ids: tvApply comes from
 * dialog_withdraw, tvMonths from dialog_term and tvQuota from dialog_amount.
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
 * Holds the views of R.layout.dialog_details_bottom.
 */
public final class DialogMatchProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateLabel;

  private DialogMatchProductBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProduct, @NonNull ImageView ivClose, @NonNull TextView tvApply,
      @NonNull TextView tvMonths, @NonNull TextView tvQuota, @NonNull TextView tvRate,
      @NonNull TextView tvRateLabel) {
    this.rootView = rootView;
    this.clProduct = clProduct;
    this.ivClose = ivClose;
    this.tvApply = tvApply;
    this.tvMonths = tvMonths;
    this.tvQuota = tvQuota;
    this.tvRate = tvRate;
    this.tvRateLabel = tvRateLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is not attached, so root is the layout's own root. If attachToParent is true and
    // parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_details_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchProductBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run cl_product, dialog_close, dialog_withdraw, dialog_term, dialog_amount,
    // dialog_rate, dialog_rateDes, and id is reassigned before each. For example, if dialog_term
    // is absent the checks stop there and the message names it; the four later ids are never
    // searched.
    missingId: {
      id = R.id.cl_product;
      // The found view is cast to the type of the variable it is assigned to. A child with this id
      // but of another class fails with ClassCastException, not with the missing-id error.
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.dialog_term;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.dialog_amount;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.dialog_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.dialog_rateDes;
      TextView tvRateLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRateLabel == null) {
        break missingId;
      }

      return new DialogMatchProductBinding((LinearLayout) rootView, clProduct, ivClose, tvApply,
          tvMonths, tvQuota, tvRate, tvRateLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
