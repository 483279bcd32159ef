/*
 * Holds the same bottom product dialog layout as ProductDetailsBinding, with a root LinearLayout,
 * one close icon and six text views. inflate creates the tree and passes it to bind. bind resolves
 * each required child by ID and returns only when all are present; otherwise it throws with the
 * missing ID's name, so callers can use each field without null checks.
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
public final class ProductInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateTitle;

  @NonNull
  public final TextView tvTerm;

  private ProductInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView applyButton,
      @NonNull ImageView closeButton, @NonNull TextView detailView, @NonNull TextView tvQuota,
      @NonNull TextView tvRate, @NonNull TextView tvRateTitle, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.detailView = detailView;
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
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view takes no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the dialog root; when attaching is asked
    // for, addView does it once.
    View root = inflater.inflate(R.layout.dialog_details_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductInfoBinding bind(@NonNull View rootView) {
    int id;
    // Here dialog_withdraw is checked before dialog_close, the reverse of ProductDetailsBinding,
    // so a layout missing both views reports dialog_withdraw in the message.
    missingId: {
      id = R.id.dialog_withdraw;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_details;
      TextView detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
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
      return new ProductInfoBinding((LinearLayout) rootView, applyButton, closeButton, detailView,
          tvQuota, tvRate, tvRateTitle, tvTerm);
    }
    // The message carries the full resource name of the ID held when the block was left by a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
