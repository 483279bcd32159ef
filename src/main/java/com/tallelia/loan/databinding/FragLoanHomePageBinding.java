/*
 * Turns the frag_loan_home_page layout into an object holding typed references to its root
 * ConstraintLayout and eighteen required descendant views. A caller either lets inflate build the
 * view tree or hands an existing tree to bind. Both routes end in bind, which looks up every view
 * by ID in a fixed order and passes them all to the constructor. If any lookup fails, no binding
 * is produced and a NullPointerException naming the first missing ID is thrown, so a returned
 * binding always has every field set.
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
import com.tallelia.loan.view.ScrollingDigital;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragLoanHomePageBinding implements ViewBinding {
  /**
   * The top of the view tree. bind casts the view it receives to ConstraintLayout only after all
   * eighteen lookups succeed, so a layout whose root is another type fails there with a
   * ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GridView entryGrid;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView gifImage;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout creditLineLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView otherRecyclerView;

  @NonNull
  public final TextView amount1Text;

  /**
   * Bound to R.id.tv_amount2 but typed as the app's ScrollingDigital view. findChildViewById is
   * generic, so a plain TextView under that ID would pass the null check and then fail the
   * assignment in bind with a ClassCastException.
   */
  @NonNull
  public final ScrollingDigital amount2Digital;

  @NonNull
  public final TextView amount3Text;

  @NonNull
  public final TextView amount4Text;

  @NonNull
  public final TextView locationText;

  public FragLoanHomePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull FrameLayout frameLayout,
      @NonNull GridView entryGrid, @NonNull IndicatorView indicatorView,
      @NonNull ImageView gifImage, @NonNull ImageView loadingImage, @NonNull ImageView topImage,
      @NonNull LinearLayout bannerLayout, @NonNull LinearLayout creditLineLayout,
      @NonNull LinearLayout loadingLayout, @NonNull LinearLayout locationLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView otherRecyclerView,
      @NonNull TextView amount1Text, @NonNull ScrollingDigital amount2Digital,
      @NonNull TextView amount3Text, @NonNull TextView amount4Text, @NonNull TextView locationText) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.frameLayout = frameLayout;
    this.entryGrid = entryGrid;
    this.indicatorView = indicatorView;
    this.gifImage = gifImage;
    this.loadingImage = loadingImage;
    this.topImage = topImage;
    this.bannerLayout = bannerLayout;
    this.creditLineLayout = creditLineLayout;
    this.loadingLayout = loadingLayout;
    this.locationLayout = locationLayout;
    this.refreshLayout = refreshLayout;
    this.otherRecyclerView = otherRecyclerView;
    this.amount1Text = amount1Text;
    this.amount2Digital = amount2Digital;
    this.amount3Text = amount3Text;
    this.amount4Text = amount4Text;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoanHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoanHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent is still
    // passed so the root's layout_ attributes become LayoutParams matching that parent, and
    // attaching is then done by hand below.
    View root = inflater.inflate(R.layout.frag_loan_home_page, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true requires a non-null parent, otherwise this call throws a
      // NullPointerException. The root is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoanHomePageBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks up the view beneath rootView and leaves this block on null. The
    // checks run in the fixed order below, so only the first absent view is reported and later
    // ones are never searched.
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      // Lookup keys need not match field names: R.id.fl fills frameLayout. Renaming an ID in the
      // layout means changing the constant here, not the field.
      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gv_entry;
      GridView entryGrid = ViewBindings.findChildViewById(rootView, id);
      if (entryGrid == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView gifImage = ViewBindings.findChildViewById(rootView, id);
      if (gifImage == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      // Example: if every view exists except ll_creditLine, the first eight lookups succeed. The
      // ninth leaves id at R.id.ll_creditLine and breaks, so the error names that entry.
      id = R.id.ll_creditLine;
      LinearLayout creditLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLineLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout locationLayout = ViewBindings.findChildViewById(rootView, id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView otherRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (otherRecyclerView == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView amount1Text = ViewBindings.findChildViewById(rootView, id);
      if (amount1Text == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      ScrollingDigital amount2Digital = ViewBindings.findChildViewById(rootView, id);
      if (amount2Digital == null) {
        break missingId;
      }

      id = R.id.tv_amount3;
      TextView amount3Text = ViewBindings.findChildViewById(rootView, id);
      if (amount3Text == null) {
        break missingId;
      }

      id = R.id.tv_amount4;
      TextView amount4Text = ViewBindings.findChildViewById(rootView, id);
      if (amount4Text == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The arguments are positional and
      // must follow the constructor's order.
      return new FragLoanHomePageBinding((ConstraintLayout) rootView, bannerView, frameLayout,
          entryGrid, indicatorView, gifImage, loadingImage, topImage, bannerLayout,
          creditLineLayout, loadingLayout, locationLayout, refreshLayout, otherRecyclerView,
          amount1Text, amount2Digital, amount3Text, amount4Text, locationText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/tv_location instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
