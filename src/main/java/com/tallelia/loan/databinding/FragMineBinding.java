/*
 * Wraps the frag_mine layout, whose root is a LinearLayout, in an object exposing twenty required
 * descendant views. These are a banner with its indicator, three images, seven LinearLayout rows,
 * a recycler, two ShadowLayout containers and five text views. inflate builds the tree and bind
 * fills the object. bind can also be called on a tree inflated elsewhere, as long as its root is a
 * LinearLayout and it contains every ID. Lookups run in a fixed order and stop at the first absent
 * view, which is reported by resource name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragMineBinding implements ViewBinding {
  /**
   * Unlike the other bindings in this package, the root here is a LinearLayout, and getRoot
   * returns that type. bind casts to it, so a layout with a different root type fails with a
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * bannerView and indicatorView are separate fields found by separate IDs. The binding does not
   * connect them, so any linking between banner and indicator is left to the caller.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final ImageView newsImage;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout manageLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LinearLayout suggestionsLayout;

  @NonNull
  public final LinearLayout updateLayout;

  @NonNull
  public final RecyclerView otherRecyclerView;

  /**
   * Both ShadowLayout fields hold that third-party type. The views under sl_complete and sl_vip
   * must be ShadowLayout instances, or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ShadowLayout completeShadowLayout;

  @NonNull
  public final ShadowLayout vipShadowLayout;

  @NonNull
  public final TextView completeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView goToOpenText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView vipTimeText;

  /**
   * Twenty-one parameters, including a run of seven LinearLayouts and one of five TextViews.
   * bind's call must list them in exactly this order, because a swap within a run would compile
   * and bind the wrong view.
   */
  public FragMineBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager bannerView,
      @NonNull IndicatorView indicatorView, @NonNull ImageView headImage,
      @NonNull ImageView newsImage, @NonNull ImageView serviceImage,
      @NonNull LinearLayout aboutLayout, @NonNull LinearLayout agreementLayout,
      @NonNull LinearLayout bannerLayout, @NonNull LinearLayout manageLayout,
      @NonNull LinearLayout reportLayout, @NonNull LinearLayout suggestionsLayout,
      @NonNull LinearLayout updateLayout, @NonNull RecyclerView otherRecyclerView,
      @NonNull ShadowLayout completeShadowLayout, @NonNull ShadowLayout vipShadowLayout,
      @NonNull TextView completeText, @NonNull TextView descriptionText,
      @NonNull TextView goToOpenText, @NonNull TextView phoneText, @NonNull TextView vipTimeText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.headImage = headImage;
    this.newsImage = newsImage;
    this.serviceImage = serviceImage;
    this.aboutLayout = aboutLayout;
    this.agreementLayout = agreementLayout;
    this.bannerLayout = bannerLayout;
    this.manageLayout = manageLayout;
    this.reportLayout = reportLayout;
    this.suggestionsLayout = suggestionsLayout;
    this.updateLayout = updateLayout;
    this.otherRecyclerView = otherRecyclerView;
    this.completeShadowLayout = completeShadowLayout;
    this.vipShadowLayout = vipShadowLayout;
    this.completeText = completeText;
    this.descriptionText = descriptionText;
    this.goToOpenText = goToOpenText;
    this.phoneText = phoneText;
    this.vipTimeText = vipTimeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and its layout_ attributes are not turned into
    // LayoutParams until some parent adopts it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment set to false lets the inflater build parent-specific
    // LayoutParams while still returning the root itself rather than parent.
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The root is appended as the parent's
      // last child before bind runs, so it stays attached even if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup's ID is stored before the search, so a break leaves id naming the view that was
    // not found. Later IDs are never checked.
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView newsImage = ViewBindings.findChildViewById(rootView, id);
      if (newsImage == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      LinearLayout manageLayout = ViewBindings.findChildViewById(rootView, id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.ll_suggestions;
      LinearLayout suggestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (suggestionsLayout == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout updateLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateLayout == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView otherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      // Example: if sl_complete is absent, the thirteen lookups before it succeed. The fourteenth
      // sets id to R.id.sl_complete and breaks, and the message names that entry.
      id = R.id.sl_complete;
      ShadowLayout completeShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (completeShadowLayout == null) {
        break missingId;
      }

      id = R.id.sl_vip;
      ShadowLayout vipShadowLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipShadowLayout == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView completeText = ViewBindings.findChildViewById(rootView, id);
      if (completeText == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Lookup keys and field names differ in form: R.id.tv_goToOpen fills goToOpenText, so
      // renaming one does not rename the other.
      id = R.id.tv_goToOpen;
      TextView goToOpenText = ViewBindings.findChildViewById(rootView, id);
      if (goToOpenText == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.tv_vipTime;
      TextView vipTimeText = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeText == null) {
        break missingId;
      }

      // Reached only when all twenty children were found. Passing them positionally relies on the
      // constructor's parameter order.
      return new FragMineBinding((LinearLayout) rootView, bannerView, indicatorView, headImage,
          newsImage, serviceImage, aboutLayout, agreementLayout, bannerLayout, manageLayout,
          reportLayout, suggestionsLayout, updateLayout, otherRecyclerView, completeShadowLayout,
          vipShadowLayout, completeText, descriptionText, goToOpenText, phoneText, vipTimeText);
    }
    // getResourceName maps the integer back to a package:id/entry string, giving a readable
    // message such as one ending in id/tv_vipTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
