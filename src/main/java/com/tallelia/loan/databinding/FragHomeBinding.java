/*
 * Wraps the views of the frag_home layout in one object whose final fields hold each required
 * view, so callers reach them without repeated id lookups. Both inflate overloads build the view
 * tree and pass its top view to bind, which looks up every required child id in a fixed order.
 * Either every lookup succeeds and one binding is built from the results, or bind throws naming
 * the first id it could not find. The binding keeps only these references, and getRoot hands back
 * the top view for placing on screen.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.tallelia.loan.view.MyGridView;
import com.tallelia.loan.view.ScrollingDigital;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragHomeBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts whatever view it is given to ConstraintLayout, so the
   * layout's outer element must be one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final BannerViewPager bvRecommend;

  @NonNull
  public final FrameLayout fl;

  /**
   * Declared as MyGridView while gvEntry below is a plain GridView, so the view at gv_api must be
   * a MyGridView. A view of another type fails the assignment in bind with a ClassCastException.
   */
  @NonNull
  public final MyGridView gvApi;

  @NonNull
  public final GridView gvEntry;

  @NonNull
  public final MyGridView gvProducts;

  @NonNull
  public final IndicatorView indicatorRecommend;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llCreditLine;

  @NonNull
  public final LinearLayout llHasCard;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llNoCard;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvApi;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final TextView tvAmount1;

  /**
   * Unlike the other amount fields this one is a ScrollingDigital, not a TextView. bind casts the
   * view at tv_amount2 to that type when assigning it.
   */
  @NonNull
  public final ScrollingDigital tvAmount2;

  @NonNull
  public final TextView tvAmount3;

  @NonNull
  public final TextView tvAmount4;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvProductTitleNew;

  /**
   * Stores the given views as they are, with no null or type checks. The non-null annotations only
   * hold when the binding comes from bind, which refuses to build one with any view missing.
   */
  public FragHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull BannerViewPager bvRecommend,
      @NonNull FrameLayout fl, @NonNull MyGridView gvApi, @NonNull GridView gvEntry,
      @NonNull MyGridView gvProducts, @NonNull IndicatorView indicatorRecommend,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivGif, @NonNull ImageView ivLoading,
      @NonNull ImageView ivTop, @NonNull LinearLayout llBanner, @NonNull LinearLayout llCreditLine,
      @NonNull LinearLayout llHasCard, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llLocation, @NonNull LinearLayout llNoCard,
      @NonNull LinearLayout llRecommend, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvApi, @NonNull RecyclerView rvOther, @NonNull RecyclerView rvProducts,
      @NonNull TextView tvAmount1, @NonNull ScrollingDigital tvAmount2, @NonNull TextView tvAmount3,
      @NonNull TextView tvAmount4, @NonNull TextView tvLocation, @NonNull TextView tvMore,
      @NonNull TextView tvProductTitle, @NonNull TextView tvProductTitleNew) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bvRecommend = bvRecommend;
    this.fl = fl;
    this.gvApi = gvApi;
    this.gvEntry = gvEntry;
    this.gvProducts = gvProducts;
    this.indicatorRecommend = indicatorRecommend;
    this.indicatorView = indicatorView;
    this.ivGif = ivGif;
    this.ivLoading = ivLoading;
    this.ivTop = ivTop;
    this.llBanner = llBanner;
    this.llCreditLine = llCreditLine;
    this.llHasCard = llHasCard;
    this.llLoading = llLoading;
    this.llLocation = llLocation;
    this.llNoCard = llNoCard;
    this.llRecommend = llRecommend;
    this.refreshLayout = refreshLayout;
    this.rvApi = rvApi;
    this.rvOther = rvOther;
    this.rvProducts = rvProducts;
    this.tvAmount1 = tvAmount1;
    this.tvAmount2 = tvAmount2;
    this.tvAmount3 = tvAmount3;
    this.tvAmount4 = tvAmount4;
    this.tvLocation = tvLocation;
    this.tvMore = tvMore;
    this.tvProductTitle = tvProductTitle;
    this.tvProductTitleNew = tvProductTitleNew;
  }

  /**
   * Returns the same top view on every call, the one stored at construction, as the ViewBinding
   * interface expects.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent the inflater builds no LayoutParams
   * for the top view, so those come from wherever the caller later adds it.
   */
  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes false here even when attaching is asked for. With true the inflater would return the
    // parent instead of the layout's top view, and bind would then search and cast the wrong view.
    // The parent is still passed so that the top view gets LayoutParams matching it.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    // Attaching needs a non-null parent. If attachToParent is true and parent is null, addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 30 child views below rootView and builds the binding only if all of them are
   * present. It creates no views, so rootView must already hold the frag_home tree, for example
   * one produced by inflate.
   */
  @NonNull
  public static FragHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // A successful run returns from inside this labeled block. The lines after it are reached only
    // through a break, with id still set to the lookup that failed.
    missingId: {
      // Each step sets id before its lookup, and that order lets the error after the block name
      // the right view. Lookups stop at the first miss, so views further down the list are not
      // checked.
      id = R.id.bannerView;
      // findChildViewById searches the views below rootView for this id. Its generic result is
      // cast to the local variable's type on assignment, so a view of another class throws
      // ClassCastException instead of reaching the null check.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bv_recommend;
      BannerViewPager bvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bvRecommend == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.gv_api;
      MyGridView gvApi = ViewBindings.findChildViewById(rootView, id);
      if (gvApi == null) {
        break missingId;
      }

      id = R.id.gv_entry;
      GridView gvEntry = ViewBindings.findChildViewById(rootView, id);
      if (gvEntry == null) {
        break missingId;
      }

      id = R.id.gv_products;
      MyGridView gvProducts = ViewBindings.findChildViewById(rootView, id);
      if (gvProducts == null) {
        break missingId;
      }

      id = R.id.indicator_recommend;
      IndicatorView indicatorRecommend = ViewBindings.findChildViewById(rootView, id);
      if (indicatorRecommend == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = ViewBindings.findChildViewById(rootView, id);
      if (ivGif == null) {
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

      id = R.id.ll_creditLine;
      LinearLayout llCreditLine = ViewBindings.findChildViewById(rootView, id);
      if (llCreditLine == null) {
        break missingId;
      }

      id = R.id.ll_hasCard;
      LinearLayout llHasCard = ViewBindings.findChildViewById(rootView, id);
      if (llHasCard == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_noCard;
      LinearLayout llNoCard = ViewBindings.findChildViewById(rootView, id);
      if (llNoCard == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_api;
      RecyclerView rvApi = ViewBindings.findChildViewById(rootView, id);
      if (rvApi == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView rvProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView tvAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount1 == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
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

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_productTitle;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_productTitleNew;
      TextView tvProductTitleNew = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitleNew == null) {
        break missingId;
      }

      // rootView is cast only after every child was found. A missing child is therefore reported
      // by name before a wrong top-view type could surface as a ClassCastException.
      return new FragHomeBinding((ConstraintLayout) rootView, bannerView, bvRecommend, fl, gvApi,
          gvEntry, gvProducts, indicatorRecommend, indicatorView, ivGif, ivLoading, ivTop,
          llBanner, llCreditLine, llHasCard, llLoading, llLocation, llNoCard, llRecommend,
          refreshLayout, rvApi, rvOther, rvProducts, tvAmount1, tvAmount2, tvAmount3, tvAmount4,
          tvLocation, tvMore, tvProductTitle, tvProductTitleNew);
    }
    // getResourceName turns the numeric id into its full name, of the form package:id/entry.
    // Example: if bannerView and bv_recommend are found but fl is not, id holds R.id.fl and the
    // message ends with "id/fl".
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is a NullPointerException carrying that name rather than a null return, so a caller
    // of inflate or bind never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
