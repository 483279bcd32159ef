/*
 * Gives typed access to the four required children of the item_loan_protocols layout, rooted at a
 * LinearLayout: two nested LinearLayouts, an ImageView and a TextView. Inflating builds the tree
 * and hands it to bind, which resolves all, container, iv and tv in that order. The binding is
 * built only when every one of them is found.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

public final class ItemLoanProtocolsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  public ItemLoanProtocolsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull LinearLayout container, @NonNull ImageView iv, @NonNull TextView tv) {
    // The constructor makes no checks of its own; only bind looks the views up, so direct callers
    // must pass the real child views themselves.
    this.rootView = rootView;
    this.all = all;
    this.container = container;
    this.iv = iv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoanProtocolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLoanProtocolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params that fit that container, while attachToRoot
    // false keeps it detached until the explicit addView. That addView needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_loan_protocols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLoanProtocolsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. If tv were the only absent view, the throw
      // below would report the id named tv instead.
      return new ItemLoanProtocolsBinding((LinearLayout) rootView, all, container, iv, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
