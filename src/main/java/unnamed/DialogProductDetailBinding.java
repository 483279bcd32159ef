/*
 * Binds the dialog_have_product layout, which shows a logo, a name, an amount, a rate, a term and
 * other text. Ten views are looked up by ID, but fourteen public fields are exposed. The
 * constructor stores four of the found views under two names each, so each pair refers to the same
 * object. inflate builds the layout and always passes its root to bind. bind returns only when all
 * ten lookups succeed; otherwise it throws for the first one that fails.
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
 * Holds the views of R.layout.dialog_have_product. applyButton and confirmButton are one view.
 * monthsText and termText are one view. quotaText and rangeText are one view. riskText and tagText
 * are one view.
 */
public final class DialogProductDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amountText;

  /**
   * Same view as confirmButton. Setting a listener through either name sets it on one widget, and
   * the last listener set wins.
   */
  @NonNull
  public final TextView applyButton;

  /**
   * Found under the ID dialog_null; it is a different view from closeIcon, which uses
   * dialog_close.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView monthsText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView quotaText;

  @NonNull
  public final TextView rangeText;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final TextView riskText;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView termText;

  /**
   * Takes ten views but fills fourteen fields, because confirmButton, rangeText, tagText and
   * termText reuse arguments instead of receiving their own.
   */
  private DialogProductDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView amountText,
      @NonNull TextView applyButton, @NonNull ImageView closeButton, @NonNull ImageView closeIcon,
      @NonNull ImageView logoImage, @NonNull TextView monthsText, @NonNull TextView nameText,
      @NonNull TextView quotaText, @NonNull TextView rateText, @NonNull TextView riskText) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.closeIcon = closeIcon;
    // The alias assignments mean that, for example, applyButton == confirmButton always holds for
    // a binding built by bind.
    this.confirmButton = applyButton;
    this.logoImage = logoImage;
    this.monthsText = monthsText;
    this.nameText = nameText;
    this.quotaText = quotaText;
    this.rangeText = quotaText;
    this.rateText = rateText;
    this.riskText = riskText;
    this.tagText = riskText;
    // termText is monthsText, the view with ID dialog_term. Text set through one name shows up
    // through the other.
    this.termText = monthsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, reaches bind. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_have_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProductDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order, so if both dialog_amount and dialog_rate are absent, only
    // dialog_amount is named in the exception.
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

      // If the view with this ID is not an ImageView, assigning it throws ClassCastException.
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

      id = R.id.dialog_logo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.dialog_term;
      TextView monthsText = ViewBindings.findChildViewById(rootView, id);
      if (monthsText == null) {
        break missingId;
      }

      id = R.id.dialog_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.dialog_quota;
      TextView quotaText = ViewBindings.findChildViewById(rootView, id);
      if (quotaText == null) {
        break missingId;
      }

      id = R.id.dialog_rate;
      TextView rateText = ViewBindings.findChildViewById(rootView, id);
      if (rateText == null) {
        break missingId;
      }

      id = R.id.dialog_offer;
      // riskText is read from dialog_offer. The same object also becomes tagText in the
      // constructor.
      TextView riskText = ViewBindings.findChildViewById(rootView, id);
      if (riskText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new DialogProductDetailBinding((LinearLayout) rootView, amountText, applyButton,
          closeButton, closeIcon, logoImage, monthsText, nameText, quotaText, rateText, riskText);
    }
    // The resource name of the ID that failed gives a readable message rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
