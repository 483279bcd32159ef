/*
 * Binds a dialog layout whose root is a ShadowLayout and which holds a confirm TextView, a
 * RecyclerView and an amount TextView. Both inflate overloads end in bind, which looks the three
 * children up in order and builds the binding only if all of them exist. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.dialog_plan.
 */
public final class RepaymentPlanDialogBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TextView tvMoney;

  /**
   * The two TextView arguments can be swapped without a compile error, so keep their order the
   * same as in bind.
   */
  private RepaymentPlanDialogBinding(@NonNull ShadowLayout rootView, @NonNull TextView btnConfirm,
      @NonNull RecyclerView rvPlan, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.rvPlan = rvPlan;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepaymentPlanDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepaymentPlanDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ShadowLayout root rather than parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepaymentPlanDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnConfirm is bound to the id dialog_close, so search the layout for that id.
      id = R.id.dialog_close;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_rv;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.dialog_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given root is a ShadowLayout.
      return new RepaymentPlanDialogBinding((ShadowLayout) rootView, btnConfirm, rvPlan, tvMoney);
    }
    // id holds the lookup that broke out, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
