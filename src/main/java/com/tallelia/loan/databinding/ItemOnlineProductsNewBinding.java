/*
 * Gives typed access to nine required children of the item_online_products_new layout under a
 * LinearLayout root. They are a RelativeLayout container, a LinearLayout named line, a logo image,
 * and TextViews for apply, name, offer and the online quota, rate and time. inflate builds the
 * tree and hands it to bind, which resolves each id in declaration order. The binding is
 * constructed only when all nine exist; otherwise bind throws with the first missing id. Unlike
 * ItemOnlineProductsBinding, all is a RelativeLayout here, so code shared across both rows cannot
 * treat all as the same type.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

public final class ItemOnlineProductsNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RelativeLayout, so the view with id all in this layout must be a RelativeLayout, or
   * the assignment from findChildViewById in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout all;

  @NonNull
  public final TextView apply;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView onlineQuota;

  @NonNull
  public final TextView onlineRate;

  @NonNull
  public final TextView onlineTime;

  public ItemOnlineProductsNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout all, @NonNull TextView apply, @NonNull LinearLayout line,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView offer,
      @NonNull TextView onlineQuota, @NonNull TextView onlineRate, @NonNull TextView onlineTime) {
    this.rootView = rootView;
    this.all = all;
    this.apply = apply;
    this.line = line;
    this.logo = logo;
    this.name = name;
    this.offer = offer;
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
  public static ItemOnlineProductsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnlineProductsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent supplying layout params. When attachToParent is
    // true, the explicit addView needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_online_products_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnlineProductsNewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.all;
      RelativeLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // line is checked between apply and logo, so with line and logo both absent the message
      // names line.
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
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

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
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

      // The cast requires the root to be a LinearLayout; a different root type throws
      // ClassCastException here, after all lookups have passed.
      return new ItemOnlineProductsNewBinding((LinearLayout) rootView, all, apply, line, logo, name,
          offer, onlineQuota, onlineRate, onlineTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
