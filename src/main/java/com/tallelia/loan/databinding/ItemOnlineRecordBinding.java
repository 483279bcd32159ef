/*
 * Wraps the item_online_record layout, a LinearLayout root holding five TextViews, in an object
 * with one final field per view. Both inflate overloads end in bind, and a caller that already has
 * the inflated root can call bind directly. bind looks up each child by id and throws before
 * construction if any child is absent, so no instance built through it holds a null view.
 */
package com.tallelia.loan.databinding;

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

public final class ItemOnlineRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView symbol;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView withdraw;

  public ItemOnlineRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView phone,
      @NonNull TextView symbol, @NonNull TextView term, @NonNull TextView time,
      @NonNull TextView withdraw) {
    this.rootView = rootView;
    this.phone = phone;
    this.symbol = symbol;
    this.term = term;
    this.time = time;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attachToRoot and attaches by hand afterwards. Passing parent
   * still lets the inflater build layout params for the root that match the parent's type. When
   * attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ItemOnlineRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_online_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming the first child not
    // found, and later children are never searched. For example, if term is absent, id is
    // R.id.term and neither time nor withdraw is looked up.
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.symbol;
      TextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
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

      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed. A root of another type therefore gives
      // a ClassCastException only when every child is present.
      return new ItemOnlineRecordBinding((LinearLayout) rootView, phone, symbol, term, time,
          withdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
