/*
 * Binds a small list row whose root is a FrameLayout and which holds two TextViews, money and
 * time. Both inflate overloads inflate the row and call bind, which checks both views and throws a
 * NullPointerException naming the first one that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.item_loan_plan.
 */
public final class RepaymentPlanItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView time;

  private RepaymentPlanItemBinding(@NonNull FrameLayout rootView, @NonNull TextView money,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.money = money;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepaymentPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepaymentPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the row's own FrameLayout for bind; attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_loan_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepaymentPlanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // money is checked before time, so if both are absent, the error names money.
      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for any root that is not a FrameLayout.
      return new RepaymentPlanItemBinding((FrameLayout) rootView, money, time);
    }
    // Only a failed lookup reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
