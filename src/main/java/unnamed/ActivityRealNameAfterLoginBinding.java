/*
 * Binds fifteen children of the layout that ActivityVerifiedBinding also binds, with a
 * ConstraintLayout as root, under field names that differ from their XML IDs. Both inflate methods
 * end in bind, which resolves the children in a fixed order and stops at the first absent one,
 * throwing with that ID's resource name. Every field is final and set once by the private
 * constructor, so a binding always refers to the one view tree it was built from.
 * ActivityVerifiedBinding checks two more IDs on the same layout, so one class can bind a view
 * tree that the other rejects.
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
 * Holds the views of R.layout.aty_verified.
 */
public final class ActivityRealNameAfterLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.tv_protocol; search the layout by the IDs used in bind, not by these field
   * names.
   */
  @NonNull
  public final TextView agreementView;

  /**
   * Found under R.id.ll_back, which ActivityVerifiedBinding exposes as backLayout.
   */
  @NonNull
  public final LinearLayout backButton;

  /**
   * Found under R.id.rl_mask2; frontHintView is the matching R.id.rl_mask1.
   */
  @NonNull
  public final RelativeLayout backHintView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final LinearLayout backStatusLayout;

  @NonNull
  public final TextView backStatusText;

  @NonNull
  public final TextView bottomTipsView;

  @NonNull
  public final RelativeLayout frontHintView;

  @NonNull
  public final ImageView frontImageView;

  @NonNull
  public final LinearLayout frontStatusLayout;

  @NonNull
  public final TextView frontStatusText;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Found under R.id.tv_agree and typed as TextView, not Button.
   */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView topTipsView;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ActivityRealNameAfterLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementView, @NonNull LinearLayout backButton,
      @NonNull RelativeLayout backHintView, @NonNull ImageView backImageView,
      @NonNull LinearLayout backStatusLayout, @NonNull TextView backStatusText,
      @NonNull TextView bottomTipsView, @NonNull RelativeLayout frontHintView,
      @NonNull ImageView frontImageView, @NonNull LinearLayout frontStatusLayout,
      @NonNull TextView frontStatusText, @NonNull ImageView loadingIcon,
      @NonNull LinearLayout loadingLayout, @NonNull TextView submitButton,
      @NonNull TextView topTipsView) {
    this.rootView = rootView;
    this.agreementView = agreementView;
    this.backButton = backButton;
    this.backHintView = backHintView;
    this.backImageView = backImageView;
    this.backStatusLayout = backStatusLayout;
    this.backStatusText = backStatusText;
    this.bottomTipsView = bottomTipsView;
    this.frontHintView = frontHintView;
    this.frontImageView = frontImageView;
    this.frontStatusLayout = frontStatusLayout;
    this.frontStatusText = frontStatusText;
    this.loadingIcon = loadingIcon;
    this.loadingLayout = loadingLayout;
    this.submitButton = submitButton;
    this.topTipsView = topTipsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRealNameAfterLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRealNameAfterLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root is returned and then added by hand;
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.aty_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRealNameAfterLoginBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup failed.
    int id;
    missingId: {
      // Order matters for the message: with rl_mask2 and tv_tips1 both absent, the exception names
      // rl_mask2 because it is checked first.
      id = R.id.tv_protocol;
      // findChildViewById searches the root's child subtrees in child order and returns the first
      // match; its generic result is cast to TextView at this assignment, so a view of another
      // type under this ID throws ClassCastException.
      TextView agreementView = ViewBindings.findChildViewById(rootView, id);
      if (agreementView == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.rl_mask2;
      RelativeLayout backHintView = ViewBindings.findChildViewById(rootView, id);
      if (backHintView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.ll_back_status;
      LinearLayout backStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (backStatusLayout == null) {
        break missingId;
      }

      id = R.id.tv_identify2;
      TextView backStatusText = ViewBindings.findChildViewById(rootView, id);
      if (backStatusText == null) {
        break missingId;
      }

      id = R.id.tv_tips2;
      TextView bottomTipsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsView == null) {
        break missingId;
      }

      id = R.id.rl_mask1;
      RelativeLayout frontHintView = ViewBindings.findChildViewById(rootView, id);
      if (frontHintView == null) {
        break missingId;
      }

      id = R.id.iv_front;
      ImageView frontImageView = ViewBindings.findChildViewById(rootView, id);
      if (frontImageView == null) {
        break missingId;
      }

      id = R.id.ll_front_status;
      LinearLayout frontStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (frontStatusLayout == null) {
        break missingId;
      }

      id = R.id.tv_identify1;
      TextView frontStatusText = ViewBindings.findChildViewById(rootView, id);
      if (frontStatusText == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.tv_tips1;
      TextView topTipsView = ViewBindings.findChildViewById(rootView, id);
      if (topTipsView == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view exception.
      return new ActivityRealNameAfterLoginBinding((ConstraintLayout) rootView, agreementView,
          backButton, backHintView, backImageView, backStatusLayout, backStatusText,
          bottomTipsView, frontHintView, frontImageView, frontStatusLayout, frontStatusText,
          loadingIcon, loadingLayout, submitButton, topTipsView);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing tv_agree yields a
    // message ending in id/tv_agree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
