/*
 * Binds the home product item that carries both an offline and an online block. inflate builds
 * item_home_products_one, and bind resolves twelve required children in declaration order before
 * building the binding. The offline and online groups each have a LinearLayout plus quota, rate
 * and time TextViews, all bound at once, so choosing which block to show is up to the caller. A
 * missing child stops binding with a NullPointerException naming the first absent id.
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

/**
 * Holds the views of R.layout.item_home_products_one.
 */
public final class ItemHomeProductsOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * all here is a LinearLayout, while the API item binds the same id as a RelativeLayout. Code
   * shared between the two items cannot treat all as one view type.
   */
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  /**
   * apply exists only in this item; the API item has no matching view.
   */
  @NonNull
  public final TextView apply;

  /**
   * offline and online are bound as LinearLayouts separately from their quota, rate and time
   * texts, so a block's visibility and its texts are set through different fields.
   */
  @NonNull
  public final LinearLayout offline;

  @NonNull
  public final TextView offlineQuota;

  @NonNull
  public final TextView offlineRate;

  @NonNull
  public final TextView offlineTime;

  @NonNull
  public final LinearLayout online;

  @NonNull
  public final TextView onlineQuota;

  @NonNull
  public final TextView onlineRate;

  @NonNull
  public final TextView onlineTime;

  /**
   * The constructor takes thirteen views, rootView first and then the same order in which bind
   * finds them. The parameters share types in long runs, so swapped arguments would still compile
   * and must be checked by position.
   */
  private ItemHomeProductsOneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView apply,
      @NonNull LinearLayout offline,
      @NonNull TextView offlineQuota, @NonNull TextView offlineRate, @NonNull TextView offlineTime,
      @NonNull LinearLayout online, @NonNull TextView onlineQuota, @NonNull TextView onlineRate,
      @NonNull TextView onlineTime) {
    this.rootView = rootView;
    this.all = all;
    this.logo = logo;
    this.name = name;
    this.apply = apply;
    this.offline = offline;
    this.offlineQuota = offlineQuota;
    this.offlineRate = offlineRate;
    this.offlineTime = offlineTime;
    this.online = online;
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
  public static ItemHomeProductsOneBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProductsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item is inflated unattached and added afterwards only when asked, so parent supplies
    // layout params. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_home_products_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductsOneBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block keeps the id of the failed lookup in id, so the exception after the block
    // can name it.
    missingId: {
      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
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

      id = R.id.apply;
      TextView apply = ViewBindings.findChildViewById(rootView, id);
      if (apply == null) {
        break missingId;
      }

      // The offline group is resolved next and then the online group. A layout missing both groups
      // fails naming offline, because that lookup runs first.
      id = R.id.offline;
      LinearLayout offline = ViewBindings.findChildViewById(rootView, id);
      if (offline == null) {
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

      id = R.id.online;
      LinearLayout online = ViewBindings.findChildViewById(rootView, id);
      if (online == null) {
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

      // The root cast requires item_home_products_one to have a LinearLayout at its top.
      return new ItemHomeProductsOneBinding((LinearLayout) rootView, all, logo, name, apply, offline,
          offlineQuota, offlineRate, offlineTime, online, onlineQuota, onlineRate, onlineTime);
    }
    // getResourceName turns the failing numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
