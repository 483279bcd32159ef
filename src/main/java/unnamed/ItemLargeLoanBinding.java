/*
 * Binds the item_offline_products_new layout's eight child views (an outer layout, a logo, and six
 * text views) to final fields. The inflate overloads build the tree and delegate to bind. bind
 * looks up each id in a fixed order and stops at the first miss, throwing a NullPointerException
 * that names it. A complete instance is returned only when every lookup succeeds, and it cannot be
 * changed afterwards.
 */
package unnamed;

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
 * Holds the views of R.layout.item_offline_products_new.
 */
public final class ItemLargeLoanBinding implements ViewBinding {
  /**
   * Root view, typed LinearLayout; bind casts its argument to this type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Inner container found by R.id.all; it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView apply;

  @NonNull
  public final TextView offlineQuota;

  @NonNull
  public final TextView offlineRate;

  @NonNull
  public final TextView offlineTime;

  /**
   * Constructor parameters list offer before apply, while bind looks up apply first; the arguments
   * are passed by name, so the lookup order only decides which missing id gets reported.
   */
  private ItemLargeLoanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView offer, @NonNull TextView apply,
      @NonNull TextView offlineQuota, @NonNull TextView offlineRate,
      @NonNull TextView offlineTime) {
    this.rootView = rootView;
    this.all = all;
    this.logo = logo;
    this.name = name;
    this.offer = offer;
    this.apply = apply;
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
  public static ItemLargeLoanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargeLoanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attachment happens only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_offline_products_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargeLoanBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so if for instance offlineRate is missing, the lookups
    // for all, logo, name, apply, offer and offlineQuota have already passed and the message names
    // offlineRate.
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

      // The cast requires the root to be a LinearLayout, otherwise ClassCastException is thrown
      // instead of the missing-view error.
      return new ItemLargeLoanBinding((LinearLayout) rootView, all, logo, name, offer, apply,
          offlineQuota, offlineRate, offlineTime);
    }
    // Only the first missing id is reported, even if later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
