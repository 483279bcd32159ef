/*
 * Gives typed access to eight required children of the item_offline_products_new layout, rooted at
 * a LinearLayout: a container, a logo image, and TextViews for apply, name, offer and the offline
 * quota, rate and time. inflate builds the tree and hands it to bind, which looks every id up in
 * order. The binding is constructed only when all eight exist; otherwise bind throws with the
 * first missing id. The field set matches ItemOfflineProductsBinding plus offer, so code filling
 * both row kinds can share every field but that one.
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

public final class ItemOfflineProductsNewBinding implements ViewBinding {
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
  public final TextView offer;

  @NonNull
  public final TextView offlineQuota;

  @NonNull
  public final TextView offlineRate;

  @NonNull
  public final TextView offlineTime;

  public ItemOfflineProductsNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull TextView apply, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull TextView offer, @NonNull TextView offlineQuota, @NonNull TextView offlineRate,
      @NonNull TextView offlineTime) {
    this.rootView = rootView;
    this.all = all;
    this.apply = apply;
    this.logo = logo;
    this.name = name;
    this.offer = offer;
    this.offlineQuota = offlineQuota;
    this.offlineRate = offlineRate;
    this.offlineTime = offlineTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfflineProductsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineProductsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only lends layout params. The real attach is the addView below, which runs when
    // attachToParent is true and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_offline_products_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineProductsNewBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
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

      // offer is checked after name and before the three offline fields, so when offer and
      // offlineQuota are both absent the error names offer.
      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offlineQuota;
      TextView offlineQuota = ViewBindings.findChildViewById(rootView, id);
      if (offlineQuota == null) {
        break missingId;
      }

      id = R.id.offlineRate;
      TextView offlineRate = ViewBindings.findChildViewById(rootView, id);
      if (offlineRate == null) {
        break missingId;
      }

      id = R.id.offlineTime;
      TextView offlineTime = ViewBindings.findChildViewById(rootView, id);
      if (offlineTime == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded; the cast then requires the root to be a
      // LinearLayout or throws ClassCastException.
      return new ItemOfflineProductsNewBinding((LinearLayout) rootView, all, apply, logo, name,
          offer, offlineQuota, offlineRate, offlineTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
