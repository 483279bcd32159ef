/*
 * Binds R.layout.dialog_top_new: a LinearLayout root with two TextViews and three ImageViews. bind
 * finds them in the order dialog_amount, dialog_withdraw, dialog_null, dialog_close, dialog_iv. It
 * stops at the first absent one and throws naming it; otherwise it builds the binding.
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
 * Holds the views of R.layout.dialog_top_new.
 */
public final class DialogCreditApplyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imageView;

  /**
   * Private so the only way to get an instance is bind, after all five lookups succeeded.
   */
  private DialogCreditApplyBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView applyButton, @NonNull ImageView closeButton, @NonNull ImageView closeIcon,
      @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCreditApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCreditApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than here, which keeps root the inflated
    // dialog root; parent must be non-null when it is true.
    View root = inflater.inflate(R.layout.dialog_top_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCreditApplyBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress; a break leaves it on the failed id, e.g. with dialog_close
    // absent the message names dialog_close even though dialog_iv was never looked up.
    missingId: {
      id = R.id.dialog_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      // closeButton is bound to the id dialog_null, and closeIcon below to dialog_close.
      id = R.id.dialog_null;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.dialog_iv;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogCreditApplyBinding((LinearLayout) rootView, amountText, applyButton,
          closeButton, closeIcon, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
