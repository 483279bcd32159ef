/*
 * Binds item_banner, exposing its LinearLayout root and the one ImageView with ID iv_banner under
 * four field names. Code written against any of the four names reaches the same view, so the
 * binding works for callers whichever name they use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.item_banner. banner and bannerImage and image and ivBanner are one
 * view.
 */
public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * banner, bannerImage, image and ivBanner all hold the same reference, assigned once in the
   * constructor.
   */
  @NonNull
  public final ImageView banner;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBanner;

  /**
   * Takes a single ImageView and stores it in every image field, so setting a drawable through one
   * name shows through all the others.
   */
  private ItemBannerBinding(@NonNull LinearLayout rootView, @NonNull ImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerImage = banner;
    this.image = banner;
    this.ivBanner = banner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only; attaching goes through addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    int id;
    // Only iv_banner is required; if it is absent, id still holds it and the message names it
    // through getResourceName.
    missingId: {
      id = R.id.iv_banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // ClassCastException if the banner layout's root is not a LinearLayout.
      return new ItemBannerBinding((LinearLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
