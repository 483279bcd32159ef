/*
 * Gives typed access to seven required children of the item_offline_products layout, rooted at a
 * LinearLayout: a container, a logo image, and five TextViews for apply, name and the offline
 * quota, rate and time. Callers inflate, which builds the tree and passes it to bind. bind
 * resolves each id in a fixed order and either constructs the binding or throws naming the first
 * id it could not find. All fields are final and set once, so a binding keeps referring to the
 * views of the one tree it was built from.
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

public final class ItemOfflineProductsBinding implements ViewBinding {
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
  public final TextView offlineQuota;

  @NonNull
  public final TextView offlineRate;

  @NonNull
  public final TextView offlineTime;

  public ItemOfflineProductsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull TextView apply, @NonNull ImageView logo, @NonNull TextView name,
      @NonNull TextView offlineQuota, @NonNull TextView offlineRate, @NonNull TextView offlineTime) {
    this.rootView = rootView;
    this.all = all;
    this.apply = apply;
    this.logo = logo;
    this.name = name;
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
  public static ItemOfflineProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated with no container to derive layout params from and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfflineProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater never adds the root itself. The add is done below
    // only when asked, and it throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.item_offline_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfflineProductsBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // The order is all, apply, logo, name, offlineQuota, offlineRate, offlineTime. With both logo
    // and name missing, only logo is reported, because the break happens at the first miss.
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

      return new ItemOfflineProductsBinding((LinearLayout) rootView, all, apply, logo, name,
          offlineQuota, offlineRate, offlineTime);
    }
    // For a missing offlineRate this produces a message ending in :id/offlineRate, since
    // getResourceName returns the package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
