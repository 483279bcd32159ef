/*
 * Binds the frag_mine layout to typed final references for its root LinearLayout and twenty-two
 * child views. Both inflate methods inflate the layout with attachToRoot false and hand its root
 * to bind. bind looks up every child id in a fixed order and either returns a binding that holds
 * them all or throws, naming the first id it did not find. The constructor only stores its
 * arguments, so bind is the path that ensures no field is null.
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

import androidx.recyclerview.widget.RecyclerView;

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

public final class FragMineBinding implements ViewBinding {
  /**
   * The layout's root. bind casts the inflated root to LinearLayout, so a root of any other type
   * fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * The banner pager and its indicator are the first two lookups in bind; like every field here,
   * each is set once and refers to a view under root.
   */
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final IndicatorView indicatorView;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivNews;

  @NonNull
  public final ImageView ivService;

  /**
   * bind looks up the nine LinearLayout children in alphabetical id order, from ll_about to
   * ll_user_info.
   */
  @NonNull
  public final LinearLayout llAbout;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llPermission;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final LinearLayout llSuggestions;

  @NonNull
  public final LinearLayout llUpdate;

  @NonNull
  public final LinearLayout llUserInfo;

  @NonNull
  public final RecyclerView rvOther;

  /**
   * ShadowLayout comes from the com.lihang library, not from the Android framework.
   */
  @NonNull
  public final ShadowLayout slComplete;

  @NonNull
  public final ShadowLayout slVip;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGoToOpen;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvVipTime;

  /**
   * Parameters follow the same order as the fields and as bind's lookups. A caller other than bind
   * must itself pass non-null views of the matching ids.
   */
  public FragMineBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager bannerView,
      @NonNull IndicatorView indicatorView, @NonNull ImageView ivHead, @NonNull ImageView ivNews,
      @NonNull ImageView ivService, @NonNull LinearLayout llAbout,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llBanner,
      @NonNull LinearLayout llManage, @NonNull LinearLayout llPermission,
      @NonNull LinearLayout llReport, @NonNull LinearLayout llSuggestions,
      @NonNull LinearLayout llUpdate, @NonNull LinearLayout llUserInfo,
      @NonNull RecyclerView rvOther, @NonNull ShadowLayout slComplete,
      @NonNull ShadowLayout slVip, @NonNull TextView tvComplete, @NonNull TextView tvDescription,
      @NonNull TextView tvGoToOpen, @NonNull TextView tvPhone, @NonNull TextView tvVipTime) {
    this.root = rootView;
    this.bannerView = bannerView;
    this.indicatorView = indicatorView;
    this.ivHead = ivHead;
    this.ivNews = ivNews;
    this.ivService = ivService;
    this.llAbout = llAbout;
    this.llAgreement = llAgreement;
    this.llBanner = llBanner;
    this.llManage = llManage;
    this.llPermission = llPermission;
    this.llReport = llReport;
    this.llSuggestions = llSuggestions;
    this.llUpdate = llUpdate;
    this.llUserInfo = llUserInfo;
    this.rvOther = rvOther;
    this.slComplete = slComplete;
    this.slVip = slVip;
    this.tvComplete = tvComplete;
    this.tvDescription = tvDescription;
    this.tvGoToOpen = tvGoToOpen;
    this.tvPhone = tvPhone;
    this.tvVipTime = tvVipTime;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new tree comes back detached and its root's layout
    // parameters are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because inflate would otherwise return the parent
    // rather than the layout's own root, which bind needs. Any attaching is done separately below.
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first missing one is reported.
    int id;
    // Each step writes id before its lookup, so a break leaves id naming the view that was absent.
    // The block returns only when all 22 lookups succeed.
    missingId: {
      id = R.id.bannerView;
      // The generic result is cast to the declared type here, so a view with this id but of
      // another class fails with ClassCastException.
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
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_news;
      ImageView ivNews = ViewBindings.findChildViewById(rootView, id);
      if (ivNews == null) {
        break missingId;
      }

      id = R.id.iv_service;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = ViewBindings.findChildViewById(rootView, id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.ll_manage;
      LinearLayout llManage = ViewBindings.findChildViewById(rootView, id);
      if (llManage == null) {
        break missingId;
      }

      id = R.id.ll_permission;
      LinearLayout llPermission = ViewBindings.findChildViewById(rootView, id);
      if (llPermission == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.ll_suggestions;
      LinearLayout llSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (llSuggestions == null) {
        break missingId;
      }

      id = R.id.ll_update;
      LinearLayout llUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.ll_user_info;
      LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfo == null) {
        break missingId;
      }

      id = R.id.rv_other;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.sl_complete;
      ShadowLayout slComplete = ViewBindings.findChildViewById(rootView, id);
      if (slComplete == null) {
        break missingId;
      }

      id = R.id.sl_vip;
      ShadowLayout slVip = ViewBindings.findChildViewById(rootView, id);
      if (slVip == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_goToOpen;
      TextView tvGoToOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToOpen == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_vipTime;
      TextView tvVipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTime == null) {
        break missingId;
      }

      // rootView must be the LinearLayout root of frag_mine for this cast to succeed.
      return new FragMineBinding((LinearLayout) rootView, bannerView, indicatorView, ivHead, ivNews,
          ivService, llAbout, llAgreement, llBanner, llManage, llPermission, llReport,
          llSuggestions, llUpdate, llUserInfo, rvOther, slComplete, slVip, tvComplete, tvDescription,
          tvGoToOpen, tvPhone, tvVipTime);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any one of the 22 ids fails here instead of yielding a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
