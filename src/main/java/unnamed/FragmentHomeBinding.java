/*
 * View binding for the frag_home layout: inflate builds the view tree, optionally attaching it to
 * a parent, and bind resolves each of the thirty required children by ID into final fields. bind
 * checks the children in a fixed order and stops at the first one absent, throwing
 * NullPointerException with that ID's resource name; otherwise it constructs the binding, whose
 * getRoot returns the ConstraintLayout root. Every field is set once in the constructor and not
 * reassigned.
 */
package unnamed;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallelia.loan.R;
import com.tallelia.loan.view.MyGridView;
import com.tallelia.loan.view.ScrollingDigital;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Layout root: the view passed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Banner pager resolved from R.id.bannerView, the first child bind checks.
   */
  @NonNull
  public final BannerViewPager banner;

  /**
   * Second banner pager, resolved from R.id.bv_recommend.
   */
  @NonNull
  public final BannerViewPager bannerRecommend;

  /**
   * Frame container resolved from R.id.fl.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * MyGridView resolved from R.id.gv_api.
   */
  @NonNull
  public final MyGridView apiGrid;

  /**
   * Plain GridView resolved from R.id.gv_entry, unlike the two MyGridView fields.
   */
  @NonNull
  public final GridView entryGrid;

  /**
   * MyGridView resolved from R.id.gv_products.
   */
  @NonNull
  public final MyGridView productsGrid;

  /**
   * Indicator resolved from R.id.indicator_recommend.
   */
  @NonNull
  public final IndicatorView recommendIndicator;

  /**
   * Indicator resolved from R.id.indicatorView, a different view from recommendIndicator.
   */
  @NonNull
  public final IndicatorView indicator;

  /**
   * Image resolved from R.id.iv_gif.
   */
  @NonNull
  public final ImageView gifImage;

  /**
   * Image resolved from R.id.iv_loading.
   */
  @NonNull
  public final ImageView loadingImage;

  /**
   * Image resolved from R.id.iv_top.
   */
  @NonNull
  public final ImageView topImage;

  /**
   * LinearLayout resolved from R.id.ll_banner.
   */
  @NonNull
  public final LinearLayout bannerLayout;

  /**
   * LinearLayout resolved from R.id.ll_creditLine.
   */
  @NonNull
  public final LinearLayout creditLineLayout;

  /**
   * LinearLayout resolved from R.id.ll_hasCard.
   */
  @NonNull
  public final LinearLayout hasCardLayout;

  /**
   * LinearLayout resolved from R.id.ll_loading.
   */
  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * LinearLayout resolved from R.id.ll_location.
   */
  @NonNull
  public final LinearLayout locationLayout;

  /**
   * LinearLayout resolved from R.id.ll_noCard.
   */
  @NonNull
  public final LinearLayout noCardLayout;

  /**
   * LinearLayout resolved from R.id.ll_recommend.
   */
  @NonNull
  public final LinearLayout recommendLayout;

  /**
   * Swipe-to-refresh container resolved from R.id.refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * RecyclerView resolved from R.id.rv_api.
   */
  @NonNull
  public final RecyclerView apiList;

  /**
   * RecyclerView resolved from R.id.rv_other.
   */
  @NonNull
  public final RecyclerView otherList;

  /**
   * RecyclerView resolved from R.id.rv_products.
   */
  @NonNull
  public final RecyclerView productsList;

  /**
   * Text resolved from R.id.tv_amount1.
   */
  @NonNull
  public final TextView amount1Text;

  /**
   * Resolved from R.id.tv_amount2 but typed ScrollingDigital, so that ID must name a view of that
   * class.
   */
  @NonNull
  public final ScrollingDigital amountDigital;

  /**
   * Text resolved from R.id.tv_amount3.
   */
  @NonNull
  public final TextView amount3Text;

  /**
   * Text resolved from R.id.tv_amount4.
   */
  @NonNull
  public final TextView amount4Text;

  /**
   * Text resolved from R.id.tv_location.
   */
  @NonNull
  public final TextView locationText;

  /**
   * Text resolved from R.id.tv_more.
   */
  @NonNull
  public final TextView moreText;

  /**
   * Text resolved from R.id.tv_productTitle.
   */
  @NonNull
  public final TextView productTitleText;

  /**
   * Text resolved from R.id.tv_productTitleNew, the last child bind checks.
   */
  @NonNull
  public final TextView productTitleNewText;

  /**
   * Stores each view as given with no checks of its own; only bind guarantees every argument was
   * found, so a direct caller has to supply all thirty-one views non-null in this parameter order.
   */
  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager banner,
      @NonNull BannerViewPager bannerRecommend, @NonNull FrameLayout frameLayout,
      @NonNull MyGridView apiGrid, @NonNull GridView entryGrid, @NonNull MyGridView productsGrid,
      @NonNull IndicatorView recommendIndicator, @NonNull IndicatorView indicator,
      @NonNull ImageView gifImage, @NonNull ImageView loadingImage, @NonNull ImageView topImage,
      @NonNull LinearLayout bannerLayout, @NonNull LinearLayout creditLineLayout,
      @NonNull LinearLayout hasCardLayout, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout locationLayout, @NonNull LinearLayout noCardLayout,
      @NonNull LinearLayout recommendLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView apiList, @NonNull RecyclerView otherList,
      @NonNull RecyclerView productsList, @NonNull TextView amount1Text,
      @NonNull ScrollingDigital amountDigital, @NonNull TextView amount3Text,
      @NonNull TextView amount4Text, @NonNull TextView locationText, @NonNull TextView moreText,
      @NonNull TextView productTitleText, @NonNull TextView productTitleNewText) {
    this.rootView = rootView;
    this.banner = banner;
    this.bannerRecommend = bannerRecommend;
    this.frameLayout = frameLayout;
    this.apiGrid = apiGrid;
    this.entryGrid = entryGrid;
    this.productsGrid = productsGrid;
    this.recommendIndicator = recommendIndicator;
    this.indicator = indicator;
    this.gifImage = gifImage;
    this.loadingImage = loadingImage;
    this.topImage = topImage;
    this.bannerLayout = bannerLayout;
    this.creditLineLayout = creditLineLayout;
    this.hasCardLayout = hasCardLayout;
    this.loadingLayout = loadingLayout;
    this.locationLayout = locationLayout;
    this.noCardLayout = noCardLayout;
    this.recommendLayout = recommendLayout;
    this.refreshLayout = refreshLayout;
    this.apiList = apiList;
    this.otherList = otherList;
    this.productsList = productsList;
    this.amount1Text = amount1Text;
    this.amountDigital = amountDigital;
    this.amount3Text = amount3Text;
    this.amount4Text = amount4Text;
    this.locationText = locationText;
    this.moreText = moreText;
    this.productTitleText = productTitleText;
    this.productTitleNewText = productTitleNewText;
  }

  /**
   * Returns the stored root, the same view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation unless attachToParent is
   * true.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.frag_home, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that failed, which
    // is why id is declared outside it.
    missingId: {
      id = R.id.bannerView;
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.bv_recommend;
      BannerViewPager bannerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (bannerRecommend == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gv_api;
      MyGridView apiGrid = ViewBindings.findChildViewById(rootView, id);
      if (apiGrid == null) {
        break missingId;
      }

      id = R.id.gv_entry;
      GridView entryGrid = ViewBindings.findChildViewById(rootView, id);
      if (entryGrid == null) {
        break missingId;
      }

      id = R.id.gv_products;
      MyGridView productsGrid = ViewBindings.findChildViewById(rootView, id);
      if (productsGrid == null) {
        break missingId;
      }

      id = R.id.indicator_recommend;
      IndicatorView recommendIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recommendIndicator == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.ll_creditLine;
      LinearLayout creditLineLayout = ViewBindings.findChildViewById(rootView, id);
      if (creditLineLayout == null) {
        break missingId;
      }

      id = R.id.ll_hasCard;
      LinearLayout hasCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (hasCardLayout == null) {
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

      id = R.id.ll_noCard;
      LinearLayout noCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCardLayout == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_api;
      RecyclerView apiList = ViewBindings.findChildViewById(rootView, id);
      if (apiList == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      id = R.id.rv_products;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView amount1Text = ViewBindings.findChildViewById(rootView, id);
      if (amount1Text == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view of another class under this ID fails here with
      // ClassCastException instead of returning null.
      id = R.id.tv_amount2;
      ScrollingDigital amountDigital = ViewBindings.findChildViewById(rootView, id);
      if (amountDigital == null) {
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

      id = R.id.tv_more;
      TextView moreText = ViewBindings.findChildViewById(rootView, id);
      if (moreText == null) {
        break missingId;
      }

      id = R.id.tv_productTitle;
      TextView productTitleText = ViewBindings.findChildViewById(rootView, id);
      if (productTitleText == null) {
        break missingId;
      }

      id = R.id.tv_productTitleNew;
      TextView productTitleNewText = ViewBindings.findChildViewById(rootView, id);
      if (productTitleNewText == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, banner, bannerRecommend,
          frameLayout, apiGrid, entryGrid, productsGrid, recommendIndicator, indicator, gifImage,
          loadingImage, topImage, bannerLayout, creditLineLayout, hasCardLayout, loadingLayout,
          locationLayout, noCardLayout, recommendLayout, refreshLayout, apiList, otherList,
          productsList, amount1Text, amountDigital, amount3Text, amount4Text, locationText,
          moreText, productTitleText, productTitleNewText);
    }
    // Reached only through a break; getResourceName turns the numeric ID of the first missing
    // child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
