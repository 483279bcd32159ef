/*
 * Gives typed access to seven required children of the item_online_products layout under a
 * LinearLayout root: a container, a logo image, and TextViews for apply, name and the online
 * quota, rate and time. inflate builds the view tree and passes it to bind, which looks each id up
 * in a fixed order. bind returns a binding only if all of them are present; otherwise it throws
 * NullPointerException naming the first missing id. Its structure mirrors
 * ItemOfflineProductsBinding, with online ids in place of offline ones.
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

public final class ItemOnlineProductsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final TextView apply;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onlineQuota;

  @NonNull
  public final TextView onlineRate;

  @NonNull
  public final TextView onlineTime;

  public ItemOnlineProductsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull TextView apply, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull TextView onlineQuota, @NonNull TextView onlineRate, @NonNull TextView onlineTime) {
    this.rootView = rootView;
    this.all = all;
    this.apply = apply;
    this.logo = logo;
    this.name = name;
    this.onlineQuota = onlineQuota;
    this.onlineRate = onlineRate;
    this.onlineTime = onlineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOnlineProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; attachToParent true with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_online_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineProductsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // Every step overwrites id before its lookup, so the value left when a break exits is exactly
    // the id that failed. For example, it is R.id.onlineQuota if all, apply, logo and name were
    // found.
    missingId: {
      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.onlineQuota;
      TextView onlineQuota = ViewBindings.findChildViewById(rootView, id);
      if (onlineQuota == null) {
        break missingId;
      }

      id = R.id.onlineRate;
      TextView onlineRate = ViewBindings.findChildViewById(rootView, id);
      if (onlineRate == null) {
        break missingId;
      }

      id = R.id.onlineTime;
      TextView onlineTime = ViewBindings.findChildViewById(rootView, id);
      if (onlineTime == null) {
        break missingId;
      }

      return new ItemOnlineProductsBinding((LinearLayout) rootView, all, apply, logo, name,
          onlineQuota, onlineRate, onlineTime);
    }
    // getResourceName turns that id into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
