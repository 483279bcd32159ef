/*
 * Binds the aty_approval_status layout: a ConstraintLayout root, a back LinearLayout and six
 * TextViews. inflate() creates the tree and bind() resolves each id in order, throwing on the
 * first one that is absent. Two field names differ from their layout ids, so search by id, not by
 * field name, when editing the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_approval_status.
 */
public final class ApprovalStatusBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvAmount;

  /**
   * Found under the id tv_time, not tv_apply_date.
   */
  @NonNull
  public final TextView tvApplyDate;

  /**
   * Found under the id tv_repayment.
   */
  @NonNull
  public final TextView tvMonthlyPayment;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRate;

  private ApprovalStatusBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBack,
      @NonNull TextView tvAmount, @NonNull TextView tvApplyDate, @NonNull TextView tvMonthlyPayment,
      @NonNull TextView tvMonths, @NonNull TextView tvNext, @NonNull TextView tvRate) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvAmount = tvAmount;
    this.tvApplyDate = tvApplyDate;
    this.tvMonthlyPayment = tvMonthlyPayment;
    this.tvMonths = tvMonths;
    this.tvNext = tvNext;
    this.tvRate = tvRate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApprovalStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for LayoutParams but never auto-attached, so bind() always
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.aty_approval_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalStatusBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup share the single error path after the block.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      // This id and the field name differ; renaming tv_time in the XML breaks this lookup.
      id = R.id.tv_time;
      TextView tvApplyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyDate == null) {
        break missingId;
      }

      id = R.id.tv_repayment;
      TextView tvMonthlyPayment = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyPayment == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      // Unlike the LinearLayout-rooted bindings, this cast requires the layout root to be a
      // ConstraintLayout.
      return new ApprovalStatusBinding((ConstraintLayout) rootView, llBack, tvAmount, tvApplyDate,
          tvMonthlyPayment, tvMonths, tvNext, tvRate);
    }
    // The resource name of the last id tried is the one that was missing, because the block stops
    // at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
