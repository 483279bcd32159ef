/*
 * Gives typed access to the views of the aty_not_login layout. These include a third-party banner
 * pager and indicator, a pull-to-refresh container, a list, a grid and the app's ScrollingDigital
 * view. inflate builds the tree from the layout and passes the root to bind, which looks up
 * fifteen required children by ID in a fixed order. bind then builds the binding through the
 * constructor, or throws a NullPointerException naming the first one missing. All fields are final
 * and set once, so a binding refers to one view tree for its life.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;
import com.tallelia.loan.view.ScrollingDigital;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class AtyNotLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final GridView gvEntry;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llEntry;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final TextView tvAmount1;

  @NonNull
  public final ScrollingDigital tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvBottomLogin;

  /**
   * Takes views already located and stores them unchecked; bind is the path that ensures none is
   * null.
   */
  public AtyNotLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull GridView gvEntry,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivLoading, @NonNull ImageView ivTop,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llEntry,
      @NonNull LinearLayout llLoading, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvOther, @NonNull TextView tvAmount1,
      @NonNull ScrollingDigital tvAmount2, @NonNull TextView tvAmount3,
      @NonNull TextView tvAmount4, @NonNull TextView tvBottomLogin) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.gvEntry = gvEntry;
    this.indicatorView = indicatorView;
    this.ivLoading = ivLoading;
    this.ivTop = ivTop;
    this.llBanner = llBanner;
    this.llEntry = llEntry;
    this.llLoading = llLoading;
    this.refreshLayout = refreshLayout;
    this.rvOther = rvOther;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvBottomLogin = tvBottomLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyNotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so root attributes that need a parent's layout
    // params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyNotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflation never attaches. The root is added by hand only when
    // attachToParent is true, which requires a non-null parent, and bind works on the same root
    // either way.
    View root = inflater.inflate(R.layout.aty_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyNotLoginBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      // The lookup order fixes the reported ID: with bannerView and tv_bottomLogin both absent,
      // the block leaves here and the message names bannerView.
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.gv_entry;
      GridView gvEntry = ViewBindings.findChildViewById(rootView, id);
      if (gvEntry == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_entry;
      LinearLayout llEntry = ViewBindings.findChildViewById(rootView, id);
      if (llEntry == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      // The generic lookup returns whatever view carries this ID, and the cast to ScrollingDigital
      // happens on assignment. A plain TextView under tv_amount2 therefore fails with a
      // ClassCastException.
      ScrollingDigital tvAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount2 == null) {
        break missingId;
      }

      id = R.id.tv_amount3;
      TextView tvAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount3 == null) {
        break missingId;
      }

      id = R.id.tv_amount4;
      TextView tvAmount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount4 == null) {
        break missingId;
      }

      id = R.id.tv_bottomLogin;
      TextView tvBottomLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLogin == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded.
      return new AtyNotLoginBinding((ConstraintLayout) rootView, bannerView, gvEntry, indicatorView,
          ivLoading, ivTop, llBanner, llEntry, llLoading, refreshLayout, rvOther, tvAmount1,
          tvAmount2, tvAmount3, tvAmount4, tvBottomLogin);
    }
    // id keeps the failing lookup's value. getResourceName expands it into the full resource name
    // (package, type and entry) for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
