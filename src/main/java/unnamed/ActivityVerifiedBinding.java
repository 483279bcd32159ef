/*
 * Binds the same layout as ActivityRealNameAfterLoginBinding, resolving seventeen children, two
 * more than that class, and exposing them through twenty-four view fields plus the root. bind
 * looks up each child once in a fixed order and throws on the first missing ID; the private
 * constructor then assigns each found view to one or two fields, so aliased fields hold the very
 * same object. Because of the two extra IDs, a view tree lacking iv_back_hook or iv_front_hook
 * binds with the other class but throws here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_verified. agreeButton and submitButton are one view.
 * backImageView and ivBack are one view. backStatus and backVerifyText are one view. backTip and
 * backUploadTip are one view. frontImageView and ivFront are one view. frontStatus and
 * frontVerifyText are one view. frontTip and frontUploadTip are one view.
 */
public final class ActivityVerifiedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView agreeButton;

  @NonNull
  public final TextView agreementText;

  /**
   * Found under R.id.iv_back_hook; this ID and iv_front_hook are required here but not by
   * ActivityRealNameAfterLoginBinding.
   */
  @NonNull
  public final ImageView backHook;

  @NonNull
  public final ImageView backImageView;

  /**
   * Found under R.id.ll_back, the same ID the other binding of this layout calls backButton.
   */
  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView backStatus;

  @NonNull
  public final LinearLayout backStatusLayout;

  @NonNull
  public final RelativeLayout backTip;

  /**
   * Never looked up on its own; the constructor copies backTip into it.
   */
  @NonNull
  public final RelativeLayout backUploadTip;

  @NonNull
  public final TextView backVerifyText;

  @NonNull
  public final TextView bottomTipsText;

  @NonNull
  public final ImageView frontHook;

  @NonNull
  public final ImageView frontImageView;

  @NonNull
  public final TextView frontStatus;

  @NonNull
  public final LinearLayout frontStatusLayout;

  @NonNull
  public final RelativeLayout frontTip;

  @NonNull
  public final RelativeLayout frontUploadTip;

  @NonNull
  public final TextView frontVerifyText;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFront;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView topTipsText;

  /**
   * Takes eighteen arguments but fills twenty-five fields: seven are filled by reusing an
   * argument, so a change made through one name, such as setting text on submitButton, shows on
   * agreeButton because both hold the same TextView.
   */
  private ActivityVerifiedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView agreeButton,
      @NonNull TextView agreementText, @NonNull ImageView backHook,
      @NonNull ImageView backImageView, @NonNull LinearLayout backLayout,
      @NonNull TextView backStatus, @NonNull LinearLayout backStatusLayout,
      @NonNull RelativeLayout backTip, @NonNull TextView bottomTipsText,
      @NonNull ImageView frontHook, @NonNull ImageView frontImageView,
      @NonNull TextView frontStatus, @NonNull LinearLayout frontStatusLayout,
      @NonNull RelativeLayout frontTip, @NonNull ImageView loadingIcon,
      @NonNull LinearLayout loadingView, @NonNull TextView topTipsText) {
    this.rootView = rootView;
    this.agreeButton = agreeButton;
    this.agreementText = agreementText;
    this.backHook = backHook;
    this.backImageView = backImageView;
    this.backLayout = backLayout;
    this.backStatus = backStatus;
    this.backStatusLayout = backStatusLayout;
    this.backTip = backTip;
    // These lines reuse views already stored above instead of taking constructor arguments; a new
    // distinct view needs both a parameter here and a lookup in bind.
    this.backUploadTip = backTip;
    this.backVerifyText = backStatus;
    this.bottomTipsText = bottomTipsText;
    this.frontHook = frontHook;
    this.frontImageView = frontImageView;
    this.frontStatus = frontStatus;
    this.frontStatusLayout = frontStatusLayout;
    this.frontTip = frontTip;
    this.frontUploadTip = frontTip;
    this.frontVerifyText = frontStatus;
    // Because of these two assignments, backImageView == ivBack and frontImageView == ivFront hold
    // for every instance.
    this.ivBack = backImageView;
    this.ivFront = frontImageView;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.submitButton = agreeButton;
    this.topTipsText = topTipsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller attaches getRoot() later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, so the layout root comes back and is added to parent
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.aty_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifiedBinding bind(@NonNull View rootView) {
    // Carries the current lookup's ID out of the labeled block for the error message.
    int id;
    missingId: {
      // Checked first; with tv_agree and tv_tips1 both missing, only tv_agree is reported.
      id = R.id.tv_agree;
      TextView agreeButton = ViewBindings.findChildViewById(rootView, id);
      if (agreeButton == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView agreementText = ViewBindings.findChildViewById(rootView, id);
      if (agreementText == null) {
        break missingId;
      }

      // Each result is cast to its local's declared type on assignment, so a view under this ID
      // that is not an ImageView throws ClassCastException instead of breaking to the message.
      id = R.id.iv_back_hook;
      ImageView backHook = ViewBindings.findChildViewById(rootView, id);
      if (backHook == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      // ActivityRealNameAfterLoginBinding checks ll_back second while this class checks it fifth,
      // so the two can report different IDs for the same incomplete view tree.
      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_identify2;
      TextView backStatus = ViewBindings.findChildViewById(rootView, id);
      if (backStatus == null) {
        break missingId;
      }

      id = R.id.ll_back_status;
      LinearLayout backStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (backStatusLayout == null) {
        break missingId;
      }

      id = R.id.rl_mask2;
      RelativeLayout backTip = ViewBindings.findChildViewById(rootView, id);
      if (backTip == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView bottomTipsText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsText == null) {
        break missingId;
      }

      id = R.id.iv_front_hook;
      ImageView frontHook = ViewBindings.findChildViewById(rootView, id);
      if (frontHook == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView frontImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontImageView == null) {
        break missingId;
      }

      id = R.id.tv_identify1;
      TextView frontStatus = ViewBindings.findChildViewById(rootView, id);
      if (frontStatus == null) {
        break missingId;
      }

      id = R.id.ll_front_status;
      LinearLayout frontStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontStatusLayout == null) {
        break missingId;
      }

      id = R.id.rl_mask1;
      RelativeLayout frontTip = ViewBindings.findChildViewById(rootView, id);
      if (frontTip == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView topTipsText = ViewBindings.findChildViewById(rootView, id);
      if (topTipsText == null) {
        break missingId;
      }

      // Passes only the seventeen distinct views; the constructor derives the seven alias fields.
      // The root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityVerifiedBinding((ConstraintLayout) rootView, agreeButton, agreementText,
          backHook, backImageView, backLayout, backStatus, backStatusLayout, backTip,
          bottomTipsText, frontHook, frontImageView, frontStatus, frontStatusLayout, frontTip,
          loadingIcon, loadingView, topTipsText);
    }
    // getResourceName yields package:id/entry, so a missing iv_front_hook gives a message ending
    // in id/iv_front_hook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
