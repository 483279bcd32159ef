/*
 * Binds the item_home_products_two layout, whose root is a LinearLayout, to typed fields for its
 * eight required children. Both inflate overloads build the view tree and pass it to bind. bind
 * looks each child up by id and then calls the constructor, or throws naming the first id it could
 * not find. The constructor stores the nine views it receives under eighteen fields, so several
 * names share one view: logo and ivLogo, name and tvName, quota and tvQuota, onlineRate with
 * tvRate and rate, onlineTime with tvMonths and time, and all with layoutItem and itemLayout.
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

public final class ItemHomeProductsTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final TextView edu;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView onlineRate;

  @NonNull
  public final TextView onlineTime;

  @NonNull
  public final TextView quota;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final LinearLayout layoutItem;

  @NonNull
  public final TextView rate;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Only rootView, edu and llName have a single field each; setting text through tvRate, rate or
   * onlineRate changes the same TextView, so callers may use any of these aliases interchangeably.
   */
  public ItemHomeProductsTwoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull TextView edu, @NonNull LinearLayout llName, @NonNull ImageView logo,
      @NonNull TextView name, @NonNull TextView onlineRate, @NonNull TextView onlineTime,
      @NonNull TextView quota) {
    this.rootView = rootView;
    this.ivLogo = logo;
    this.tvName = name;
    this.tvQuota = quota;
    this.tvRate = onlineRate;
    this.tvMonths = onlineTime;
    this.layoutItem = all;
    this.rate = onlineRate;
    this.time = onlineTime;
    this.itemLayout = all;
    this.all = all;
    this.edu = edu;
    this.llName = llName;
    this.logo = logo;
    this.name = name;
    this.onlineRate = onlineRate;
    this.onlineTime = onlineTime;
    this.quota = quota;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeProductsTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeProductsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params suited to
    // parent without being added to it. Adding happens below only on request, so attachToParent
    // true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_home_products_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeProductsTwoBinding bind(@NonNull View rootView) {
    // Breaks out to report the first required child view that is missing.
    int id;
    // Each step assigns id before searching, so after a break id still holds the id that failed;
    // lookups run from all to quota and stop at the first miss.
    missingId: {
      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.edu;
      TextView edu = ViewBindings.findChildViewById(rootView, id);
      if (edu == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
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

      id = R.id.quota;
      TextView quota = ViewBindings.findChildViewById(rootView, id);
      if (quota == null) {
        break missingId;
      }

      // The cast needs the root passed to bind to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ItemHomeProductsTwoBinding((LinearLayout) rootView, all, edu, llName, logo, name,
          onlineRate, onlineTime, quota);
    }
    // getResourceName gives the package:id/entry form, so if quota alone is absent the message
    // ends with :id/quota.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
