/*
 * Ties the aty_not_login layout to typed fields for its fifteen child views: banner and indicator,
 * entry grid, loading and top images, three LinearLayouts, the refresh layout, a list, four amount
 * views and a bottom login text. inflate creates the tree without attaching and passes it to bind.
 * bind looks each child up by id in a fixed order and builds the binding only when all of them are
 * found. The first id not found ends the search and is reported by resource name in a
 * NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.tallelia.loan.view.ScrollingDigital;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * View binding for the aty_not_login layout.
 */
public final class NotLoginBinding implements ViewBinding {

  /**
   * The inflated root itself, taken from bind's argument rather than looked up by id.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found by R.id.bannerView; the other fields map in the same way to ids such as gv_entry,
   * iv_loading, ll_banner and rv_other.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final GridView entryGrid;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final LinearLayout entryLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView otherList;

  @NonNull
  public final TextView amount1Text;

  /**
   * Bound from R.id.tv_amount2 but typed as ScrollingDigital. The lookup's result type comes from
   * the local variable it is assigned to, so a view of another class at that id fails with a
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final ScrollingDigital amount2View;

  @NonNull
  public final TextView amount3Text;

  @NonNull
  public final TextView amount4Text;

  @NonNull
  public final TextView bottomLoginText;

  public NotLoginBinding(@NonNull ConstraintLayout rootView, @NonNull BannerViewPager bannerView,
      @NonNull GridView entryGrid, @NonNull IndicatorView indicatorView,
      @NonNull ImageView loadingImage, @NonNull ImageView topImage,
      @NonNull LinearLayout bannerLayout, @NonNull LinearLayout entryLayout,
      @NonNull LinearLayout loadingLayout, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView otherList, @NonNull TextView amount1Text,
      @NonNull ScrollingDigital amount2View, @NonNull TextView amount3Text,
      @NonNull TextView amount4Text, @NonNull TextView bottomLoginText) {
    // Stores the views as given and checks nothing, so direct callers are responsible for the
    // non-null contract.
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
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly; when attaching is requested, the root is added to parent
    // afterwards, which throws if parent is null.
    View root = inflater.inflate(R.layout.aty_not_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of the labeled block leaves id on the missing
    // view. A view earlier in this order is reported before any later one.
    missingId: {
      id = R.id.bannerView;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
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

      id = R.id.ll_entry;
      LinearLayout entryLayout = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView otherList = ViewBindings.findChildViewById(rootView, id);
      if (otherList == null) {
        break missingId;
      }

      id = R.id.tv_amount1;
      TextView amount1Text = ViewBindings.findChildViewById(rootView, id);
      if (amount1Text == null) {
        break missingId;
      }

      id = R.id.tv_amount2;
      ScrollingDigital amount2View = ViewBindings.findChildViewById(rootView, id);
      if (amount2View == null) {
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

      id = R.id.tv_bottomLogin;
      TextView bottomLoginText = ViewBindings.findChildViewById(rootView, id);
      if (bottomLoginText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new NotLoginBinding((ConstraintLayout) rootView, bannerView, entryGrid, indicatorView,
          loadingImage, topImage, bannerLayout, entryLayout, loadingLayout, refreshLayout,
          otherList, amount1Text, amount2View, amount3Text, amount4Text, bottomLoginText);
    }
    // Resolves the numeric id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
