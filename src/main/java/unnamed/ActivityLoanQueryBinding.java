/*
 * Binds the loan-query layout: a back row, a loading icon inside a loading container, and six text
 * views for bank card, amount, plan and repayment stage, time and type. inflate builds the tree
 * and delegates to bind; bind can also take a tree inflated elsewhere. bind looks up all nine
 * children in a fixed order and constructs the binding only after each was found, so no field of a
 * returned instance is null. The first id it cannot find is turned into a resource name and
 * reported in a NullPointerException, and no binding is returned.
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
 * Holds the views of R.layout.aty_loan_query.
 */
public final class ActivityLoanQueryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvLoanAmount;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvRepaymentStage;

  @NonNull
  public final TextView tvRepaymentTime;

  @NonNull
  public final TextView tvRepaymentType;

  /**
   * Only bind calls this, after proving every argument non-null; the constructor itself checks
   * nothing.
   */
  private ActivityLoanQueryBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBack,
      @NonNull ImageView loadingIcon, @NonNull LinearLayout loadingView,
      @NonNull TextView tvBankCard, @NonNull TextView tvLoanAmount, @NonNull TextView tvPlan,
      @NonNull TextView tvRepaymentStage, @NonNull TextView tvRepaymentTime,
      @NonNull TextView tvRepaymentType) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.tvBankCard = tvBankCard;
    this.tvLoanAmount = tvLoanAmount;
    this.tvPlan = tvPlan;
    this.tvRepaymentStage = tvRepaymentStage;
    this.tvRepaymentTime = tvRepaymentTime;
    this.tvRepaymentType = tvRepaymentType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanQueryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent for layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanQueryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added to parent below
    // instead, so bind still receives the layout's own root rather than the parent. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.aty_loan_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanQueryBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id it is about to look up, so a break leaves in id exactly the first
    // view that was missing. Example: if tv_plan is absent, tv_bankCard and tv_loan_amount are
    // found, tv_plan fails, and the later repayment lookups never run.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      // Same ll_loading id the other screens use; a lookup only finds views beneath this rootView,
      // so sharing the id across layouts is harmless.
      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_bankCard;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_loan_amount;
      TextView tvLoanAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanAmount == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_repayment_stage;
      TextView tvRepaymentStage = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentStage == null) {
        break missingId;
      }

      id = R.id.tv_repayment_time;
      TextView tvRepaymentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentTime == null) {
        break missingId;
      }

      id = R.id.tv_repayment_type;
      TextView tvRepaymentType = ViewBindings.findChildViewById(rootView, id);
      if (tvRepaymentType == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityLoanQueryBinding((ConstraintLayout) rootView, llBack, loadingIcon,
          loadingView, tvBankCard, tvLoanAmount, tvPlan, tvRepaymentStage, tvRepaymentTime,
          tvRepaymentType);
    }
    // Only reached via break; the resource name makes the message point at the missing view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
