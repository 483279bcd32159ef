/*
 * Gives typed access to the three TextViews of the item_loan_plan layout, whose root is a
 * FrameLayout. The inflate overloads build that tree and pass it to bind, which finds money,
 * status and time in turn. bind either constructs the binding or throws naming the first missing
 * id.
 */
package com.tallelia.loan.databinding;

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

public final class ItemLoanPlanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  public ItemLoanPlanBinding(@NonNull FrameLayout rootView, @NonNull TextView money,
      @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.money = money;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root even when the root is not attached.
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_loan_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanPlanBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // If money exists but status does not, id is left at R.id.status when the block is left, and
    // that is the name reported.
    missingId: {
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

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // bind must receive a FrameLayout root; otherwise this cast throws ClassCastException.
      return new ItemLoanPlanBinding((FrameLayout) rootView, money, status, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
