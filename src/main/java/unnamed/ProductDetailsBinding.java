/*
 * Binds the bottom product dialog layout into a holder with its root LinearLayout, a close icon
 * and six text views. inflate creates the layout and passes it to bind. bind looks up each
 * required child by ID in a fixed order and either returns a complete binding or throws, so none
 * of the @NonNull fields is ever left null.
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
 * Holds the views of R.layout.dialog_details_bottom.
 */
public final class ProductDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvTerm;

  private ProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvApply, @NonNull TextView tvDetails, @NonNull TextView tvQuota,
      @NonNull TextView tvRate, @NonNull TextView tvRateTitle, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvApply = tvApply;
    this.tvDetails = tvDetails;
    this.tvQuota = tvQuota;
    this.tvRate = tvRate;
    this.tvRateTitle = tvRateTitle;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // The short form has no parent, so the view gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned view is the dialog
    // root and the addView below attaches it once.
    View root = inflater.inflate(R.layout.dialog_details_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides the error: the close icon is checked first, so a layout missing
    // both it and dialog_withdraw reports dialog_close.
    missingId: {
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

      id = R.id.dialog_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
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
      TextView tvRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRateTitle == null) {
        break missingId;
      }

      id = R.id.dialog_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, else it throws
      // ClassCastException.
      return new ProductDetailsBinding((LinearLayout) rootView, ivClose, tvApply, tvDetails,
          tvQuota, tvRate, tvRateTitle, tvTerm);
    }
    // getResourceName turns the numeric ID held when the block was left into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
