/*
 * Binds the aty_withdrawal_result layout. inflate builds the tree under a ConstraintLayout root
 * and can attach it, and bind looks up thirteen required children in a fixed order. The binding is
 * built only when every one of them is present. A missing view stops the lookups and throws a
 * NullPointerException that names its resource ID. The binding only holds the references; it sets
 * no text or listeners.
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
 * Holds the views of R.layout.aty_withdrawal_result.
 */
public final class WithdrawalResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backLayout;

  /**
   * Field names differ from the IDs: contactDivider is ll_service2 and contactLayout is
   * ll_service1, and bind looks them up in that order.
   */
  @NonNull
  public final LinearLayout contactDivider;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView contactNameText;

  @NonNull
  public final TextView contactPhoneText;

  @NonNull
  public final TextView detailsButton;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ImageView productLogo;

  @NonNull
  public final TextView productName;

  /**
   * quotaRange is bound from tv_money, resultImage from iv_process and rotateIcon from iv_loading,
   * so search the layout by those IDs when changing these views.
   */
  @NonNull
  public final TextView quotaRange;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ImageView rotateIcon;

  @NonNull
  public final TextView viewButton;

  /**
   * Takes the views in the same order as the fields. bind checks every argument for null before
   * calling this.
   */
  private WithdrawalResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backLayout, @NonNull LinearLayout contactDivider,
      @NonNull LinearLayout contactLayout, @NonNull TextView contactNameText,
      @NonNull TextView contactPhoneText, @NonNull TextView detailsButton,
      @NonNull LinearLayout loadingView, @NonNull ImageView productLogo,
      @NonNull TextView productName, @NonNull TextView quotaRange, @NonNull ImageView resultImage,
      @NonNull ImageView rotateIcon, @NonNull TextView viewButton) {
    this.rootView = rootView;
    this.backLayout = backLayout;
    this.contactDivider = contactDivider;
    this.contactLayout = contactLayout;
    this.contactNameText = contactNameText;
    this.contactPhoneText = contactPhoneText;
    this.detailsButton = detailsButton;
    this.loadingView = loadingView;
    this.productLogo = productLogo;
    this.productName = productName;
    this.quotaRange = quotaRange;
    this.resultImage = resultImage;
    this.rotateIcon = rotateIcon;
    this.viewButton = viewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WithdrawalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Adding to it is done separately below, so the
    // root is attached at most once.
    View root = inflater.inflate(R.layout.aty_withdrawal_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawalResultBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the throw. id always holds the
    // last ID tried, so the message names exactly the view that was missing.
    missingId: {
      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      // Looked up before ll_service1 although its field is declared first. If both are missing,
      // the message names ll_service2.
      id = R.id.ll_service2;
      LinearLayout contactDivider = ViewBindings.findChildViewById(rootView, id);
      if (contactDivider == null) {
        break missingId;
      }

      id = R.id.ll_service1;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.tv_serviceName;
      TextView contactNameText = ViewBindings.findChildViewById(rootView, id);
      if (contactNameText == null) {
        break missingId;
      }

      id = R.id.tv_servicePhone;
      TextView contactPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (contactPhoneText == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView productLogo = ViewBindings.findChildViewById(rootView, id);
      if (productLogo == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView quotaRange = ViewBindings.findChildViewById(rootView, id);
      if (quotaRange == null) {
        break missingId;
      }

      // If iv_process is absent, the ten views before it were found and id is R.id.iv_process, so
      // the exception names it. iv_loading and tv_view are then never checked.
      id = R.id.iv_process;
      ImageView resultImage = ViewBindings.findChildViewById(rootView, id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView rotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateIcon == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout with another root type fails here with
      // ClassCastException rather than the missing-ID exception.
      return new WithdrawalResultBinding((ConstraintLayout) rootView, backLayout, contactDivider,
          contactLayout, contactNameText, contactPhoneText, detailsButton, loadingView,
          productLogo, productName, quotaRange, resultImage, rotateIcon, viewButton);
    }
    // Turns the numeric ID into its package-qualified resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
