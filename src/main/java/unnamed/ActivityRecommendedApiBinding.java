/*
 * Binds nineteen children of a ConstraintLayout-rooted layout, among them an EditText and a
 * CheckBox, to final fields. Both inflate methods end in bind, which resolves the children in a
 * fixed order, casts each to its field type and throws on the first absent one, naming its
 * resource ID. It shares fourteen IDs with ActivityRecommendedOfflineBinding, which binds a
 * different layout, and the two classes name some of those shared children differently, so code
 * moved between them needs renaming.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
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
 * Holds the views of R.layout.aty_recommended_api.
 */
public final class ActivityRecommendedApiBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.cb_selected; ActivityRecommendedOfflineBinding exposes the same ID as
   * cbSelected.
   */
  @NonNull
  public final CheckBox cbAgree;

  /**
   * Found under R.id.et_money.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Found under R.id.iv_process, one of five IDs required here but not by
   * ActivityRecommendedOfflineBinding.
   */
  @NonNull
  public final ImageView ivProcess;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llReplenish;

  /**
   * Found under R.id.tv_congratulations.
   */
  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private so that every instance comes from bind with all nineteen views present and correctly
   * typed.
   */
  private ActivityRecommendedApiBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull EditText etAmount, @NonNull ImageView ivLoading,
      @NonNull ImageView ivLogo, @NonNull ImageView ivProcess, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBankCard, @NonNull LinearLayout llBase,
      @NonNull LinearLayout llDetails, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llProtocol, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llReplenish, @NonNull TextView tvGreeting, @NonNull TextView tvMonths,
      @NonNull TextView tvName, @NonNull TextView tvProtocol, @NonNull TextView tvTitle,
      @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etAmount = etAmount;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.ivProcess = ivProcess;
    this.llBack = llBack;
    this.llBankCard = llBankCard;
    this.llBase = llBase;
    this.llDetails = llDetails;
    this.llLoading = llLoading;
    this.llProtocol = llProtocol;
    this.llRealName = llRealName;
    this.llReplenish = llReplenish;
    this.tvGreeting = tvGreeting;
    this.tvMonths = tvMonths;
    this.tvName = tvName;
    this.tvProtocol = tvProtocol;
    this.tvTitle = tvTitle;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Returns the same root on every call; all fields are final, so the binding never switches view
   * trees.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedApiBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root receives no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendedApiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never letting the inflater attach lets the root take layout params from
    // parent, and attachment is then done here; a null parent with attachToParent true throws from
    // addView.
    View root = inflater.inflate(R.layout.aty_recommended_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendedApiBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can report which one failed.
    int id;
    missingId: {
      // Checked first, so when this and later IDs are all absent, only cb_selected is reported.
      id = R.id.cb_selected;
      // findChildViewById walks the root's children in order and returns the first match, so a
      // duplicated ID resolves to the copy under the earliest child; the assignment casts to
      // CheckBox and throws ClassCastException on another type.
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_money;
      // An EditText is required here; a plain TextView under et_money would fail the cast at this
      // assignment.
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_process;
      ImageView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bankCard;
      LinearLayout llBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.ll_base;
      LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.ll_realName;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_replenish;
      LinearLayout llReplenish = ViewBindings.findChildViewById(rootView, id);
      if (llReplenish == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the root cast then throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityRecommendedApiBinding((ConstraintLayout) rootView, cbAgree, etAmount,
          ivLoading, ivLogo, ivProcess, llBack, llBankCard, llBase, llDetails, llLoading,
          llProtocol, llRealName, llReplenish, tvGreeting, tvMonths, tvName, tvProtocol, tvTitle,
          tvWithdraw);
    }
    // getResourceName returns package:id/entry, so a missing tv_withdraw gives a message ending in
    // id/tv_withdraw; the label and this local both use the name missingId but live in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
