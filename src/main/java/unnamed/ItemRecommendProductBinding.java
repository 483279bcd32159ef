/*
 * Binds the item_home_api layout's child views (a RelativeLayout, a logo and five text views) to
 * final fields. The inflate overloads build the tree and call bind. bind looks up seven ids in a
 * fixed order, throwing on the first missing one. On success it passes the views to the
 * constructor, which also exposes one of them under a second field name.
 */
package unnamed;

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

/**
 * Holds the views of R.layout.item_home_api.
 */
public final class ItemRecommendProductBinding implements ViewBinding {
  /**
   * Root view; it is a LinearLayout even though the inner all container is a RelativeLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by R.id.all and typed as RelativeLayout; a view of another type under that id would fail
   * the typed lookup with ClassCastException.
   */
  @NonNull
  public final RelativeLayout all;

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

  /**
   * Not looked up by its own id: the constructor assigns it the same TextView as offer, so apply
   * and offer refer to one view.
   */
  @NonNull
  public final TextView apply;

  private ItemRecommendProductBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout all,
      @NonNull ImageView logo, @NonNull TextView name, @NonNull TextView offer,
      @NonNull TextView onlineQuota, @NonNull TextView onlineRate, @NonNull TextView onlineTime) {
    this.rootView = rootView;
    // apply receives the offer parameter; the constructor takes no separate apply view.
    this.apply = offer;
    this.all = all;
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
  public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, then attached only if attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_home_api, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is all, logo, name, offer, onlineQuota, onlineRate, onlineTime; if, say, both
    // name and onlineTime are missing, only name is reported.
    missingId: {
      id = R.id.all;
      RelativeLayout all = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout for this cast.
      return new ItemRecommendProductBinding((LinearLayout) rootView, all, logo, name, offer,
          onlineQuota, onlineRate, onlineTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
