/*
 * Binds a list row layout with a LinearLayout root and six TextViews: des, money, status,
 * statusOver, term and time. Both inflate overloads end in bind, which looks the six up in that
 * order and throws a NullPointerException naming the first one it cannot find.
 * RepaymentItemBinding in this document binds the same layout with the same ids, so a change to
 * that layout affects both classes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.item_plan.
 */
public final class RepayPlanItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView statusOver;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView time;

  /**
   * Every argument after rootView is a TextView, so the order must match the call in bind; a swap
   * would still compile but would wire the wrong view.
   */
  private RepayPlanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView des,
      @NonNull TextView money, @NonNull TextView status, @NonNull TextView statusOver,
      @NonNull TextView term, @NonNull TextView time) {
    this.rootView = rootView;
    this.des = des;
    this.money = money;
    this.status = status;
    this.statusOver = statusOver;
    this.term = term;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepayPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepayPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the row's own root, which bind casts; when attachToParent is
    // true, the parent must be non-null before addView.
    View root = inflater.inflate(R.layout.item_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepayPlanItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the error path can name the first view that was not found.
    int id;
    missingId: {
      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.statusOver;
      TextView statusOver = ViewBindings.findChildViewById(rootView, id);
      if (statusOver == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Throws ClassCastException unless the given root is a LinearLayout.
      return new RepayPlanItemBinding((LinearLayout) rootView, des, money, status, statusOver,
          term, time);
    }
    // Reached only through a break. getResourceName turns the failing id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
