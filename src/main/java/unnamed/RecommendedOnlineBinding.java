/*
 * Binds the aty_recommended_online layout: a ConstraintLayout root plus sixteen child views. These
 * are an agreement checkbox, an amount field, loading and logo images, four linear sections, a
 * record list and seven text views. inflate creates the tree and passes it to bind, which looks up
 * each child by ID in a fixed order and stops at the first one absent. The private constructor
 * runs only when all sixteen are found, so a returned object never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_recommended_online.
 */
public final class RecommendedOnlineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final RecyclerView rvRecords;

  @NonNull
  public final TextView tvCongratulations;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * The argument order here must match the call at the end of bind. Many parameters share a type,
   * so swapping two TextViews or LinearLayouts would still compile and bind the wrong views.
   */
  private RecommendedOnlineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull EditText etAmount, @NonNull ImageView ivLoading,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llBack, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llProtocol,
      @NonNull RecyclerView rvRecords, @NonNull TextView tvCongratulations,
      @NonNull TextView tvMonths, @NonNull TextView tvName, @NonNull TextView tvProtocol,
      @NonNull TextView tvTips, @NonNull TextView tvTitle, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.etAmount = etAmount;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.llBack = llBack;
    this.llDetails = llDetails;
    this.llLoading = llLoading;
    this.llProtocol = llProtocol;
    this.rvRecords = rvRecords;
    this.tvCongratulations = tvCongratulations;
    this.tvMonths = tvMonths;
    this.tvName = tvName;
    this.tvProtocol = tvProtocol;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Returns the ConstraintLayout itself, typed more narrowly than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendedOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendedOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. attachToParent is honoured by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_recommended_online, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendedOnlineBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a break leaves the block it still names the
    // child that was missing.
    missingId: {
      // Names differ from IDs in places: cbAgreement uses cb_selected, etAmount uses et_money and
      // rvRecords uses rv_record.
      id = R.id.cb_selected;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.et_money;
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

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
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

      id = R.id.rv_record;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvCongratulations = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulations == null) {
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

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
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

      // The root cast is unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException after all sixteen lookups succeed.
      return new RecommendedOnlineBinding((ConstraintLayout) rootView, cbAgreement, etAmount,
          ivLoading, ivLogo, llBack, llDetails, llLoading, llProtocol, rvRecords,
          tvCongratulations, tvMonths, tvName, tvProtocol, tvTips, tvTitle, tvWithdraw);
    }
    // Only the first missing child is reported. For example, if tv_tips and tv_title are both
    // absent, the message names tv_tips, since tv_tips is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException rather than a resource error, so callers that catch
    // view problems must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
