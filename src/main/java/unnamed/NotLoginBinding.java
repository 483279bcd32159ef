package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tallelia.loan.R;
import com.tallelia.loan.view.ScrollingDigital;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * View binding for the aty_not_login layout.
 */
public final class NotLoginBinding implements z35 {

  @yt2
  public final ConstraintLayout root;

  @yt2
  public final BannerViewPager bannerView;

  @yt2
  public final GridView entryGrid;

  @yt2
  public final IndicatorView indicatorView;

  @yt2
  public final ImageView loadingImage;

  @yt2
  public final ImageView topImage;

  @yt2
  public final LinearLayout bannerLayout;

  @yt2
  public final LinearLayout entryLayout;

  @yt2
  public final LinearLayout loadingLayout;

  @yt2
  public final SwipeRefreshLayout refreshLayout;

  @yt2
  public final RecyclerView otherList;

  @yt2
  public final TextView amount1Text;

  @yt2
  public final ScrollingDigital amount2View;

  @yt2
  public final TextView amount3Text;

  @yt2
  public final TextView amount4Text;

  @yt2
  public final TextView bottomLoginText;

  /**
   * Only stores references. bind does the lookups and rejects missing views, so every field here
   * is non-null.
   */
  public NotLoginBinding(@yt2 ConstraintLayout rootView, @yt2 BannerViewPager bannerView,
      @yt2 GridView entryGrid, @yt2 IndicatorView indicatorView,
      @yt2 ImageView loadingImage, @yt2 ImageView topImage,
      @yt2 LinearLayout bannerLayout, @yt2 LinearLayout entryLayout,
      @yt2 LinearLayout loadingLayout, @yt2 SwipeRefreshLayout refreshLayout,
      @yt2 RecyclerView otherList, @yt2 TextView amount1Text,
      @yt2 ScrollingDigital amount2View, @yt2 TextView amount3Text,
      @yt2 TextView amount4Text, @yt2 TextView bottomLoginText) {
    this.root = rootView;
    this.bannerView = bannerView;
    this.entryGrid = entryGrid;
    this.indicatorView = indicatorView;
    this.loadingImage = loadingImage;
    this.topImage = topImage;
    this.bannerLayout = bannerLayout;
    this.entryLayout = entryLayout;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.otherList = otherList;
    this.amount1Text = amount1Text;
    this.amount2View = amount2View;
    this.amount3Text = amount3Text;
    this.amount4Text = amount4Text;
    this.bottomLoginText = bottomLoginText;
  }

  @Override
  @yt2
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the layout_ attributes on the root are not applied until the view is added
   * somewhere.
   */
  @yt2
  public static NotLoginBinding inflate(@yt2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @yt2
  public static NotLoginBinding inflate(@yt2 LayoutInflater inflater, @ew2 ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.aty_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @yt2
  public static NotLoginBinding bind(@yt2 View rootView) {
    int id;
    // Each lookup stores its id before the null check, so on break id holds the first missing
    // view. The lookup order decides which one is reported.
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = a45.a(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.gv_entry;
      GridView entryGrid = a45.a(rootView, id);
      if (entryGrid == null) {
        break missingId;
      }

      id = R.id.indicatorView;
      IndicatorView indicatorView = a45.a(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingImage = a45.a(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView topImage = a45.a(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout bannerLayout = a45.a(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.ll_entry;
      LinearLayout entryLayout = a45.a(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = a45.a(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = a45.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView otherList = a45.a(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView amount1Text = a45.a(rootView, id);
      if (amount1Text == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      ScrollingDigital amount2View = a45.a(rootView, id);
      if (amount2View == null) {
        break missingId;
      }

      id = R.id.tv_amount3;
      TextView amount3Text = a45.a(rootView, id);
      if (amount3Text == null) {
        break missingId;
      }

      id = R.id.tv_amount4;
      TextView amount4Text = a45.a(rootView, id);
      if (amount4Text == null) {
        break missingId;
      }

      id = R.id.tv_bottomLogin;
      TextView bottomLoginText = a45.a(rootView, id);
      if (bottomLoginText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new NotLoginBinding((ConstraintLayout) rootView, bannerView, entryGrid, indicatorView,
          loadingImage, topImage, bannerLayout, entryLayout, loadingLayout, refreshLayout,
          otherList, amount1Text, amount2View, amount3Text, amount4Text, bottomLoginText);
    }
    // getResourceName gives the full resource name for the message. It throws if id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
