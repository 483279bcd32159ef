/*
 * Binds the offline-details layout: inflate builds the tree from R.layout.aty_offline_details, and
 * bind looks up 26 required children by id, stores them in final fields and returns the holder.
 * The lookups run in a fixed order inside one labeled block. The first absent id leaves the block
 * with that id still in the local, so the error names exactly that view. Callers can reach each
 * view through a field instead of searching the tree.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Holds the views of R.layout.aty_offline_details.
 */
public final class OfflineDetailsBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so the layout's top element must be one. Any
   * other type throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under ll_protocol, not under an id matching the field name.
   */
  @NonNull
  public final LinearLayout agreementLayout;

  @NonNull
  public final CheckBox cbSelected;

  /**
   * Found under iv_banner.
   */
  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final ImageView ivLoading;

  /**
   * Found under ll_back, the same id the news and online bindings look up.
   */
  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout loadingLayout;

  /**
   * Typed as a plain View and found under view_status, so any view class under that id satisfies
   * the lookup.
   */
  @NonNull
  public final View statusBar;

  /**
   * Found under tv_protocol.
   */
  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final LinearLayout llCompanyAddress;

  @NonNull
  public final TextView tvCompanyAddress;

  @NonNull
  public final LinearLayout llMainBusiness;

  @NonNull
  public final TextView tvMainBusiness;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvQuotaMax;

  @NonNull
  public final TextView tvCertification;

  @NonNull
  public final LinearLayout llNeedInfo;

  @NonNull
  public final TextView tvNeed1;

  @NonNull
  public final TextView tvNeed2;

  @NonNull
  public final TextView tvNeed3;

  /**
   * Private, so instances come only from bind, where every argument has already been checked for
   * null.
   */
  private OfflineDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout agreementLayout, @NonNull CheckBox cbSelected,
      @NonNull ImageView ivDetail, @NonNull ImageView ivLoading, @NonNull LinearLayout llBack,
      @NonNull LinearLayout loadingLayout, @NonNull View statusBar, @NonNull TextView tvAgreement,
      @NonNull TextView tvMonths, @NonNull TextView tvNotice, @NonNull TextView tvSubmit,
      @NonNull TextView tvTitle, @NonNull TextView tvCompanyName, @NonNull LinearLayout llCompanyAddress, @NonNull TextView tvCompanyAddress, @NonNull LinearLayout llMainBusiness, @NonNull TextView tvMainBusiness, @NonNull ImageView ivLogo, @NonNull TextView tvProductName, @NonNull TextView tvRate, @NonNull TextView tvQuotaMax, @NonNull TextView tvCertification, @NonNull LinearLayout llNeedInfo, @NonNull TextView tvNeed1, @NonNull TextView tvNeed2, @NonNull TextView tvNeed3) {
    this.rootView = rootView;
    this.agreementLayout = agreementLayout;
    this.cbSelected = cbSelected;
    this.ivDetail = ivDetail;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.loadingLayout = loadingLayout;
    this.statusBar = statusBar;
    this.tvAgreement = tvAgreement;
    this.tvMonths = tvMonths;
    this.tvNotice = tvNotice;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvCompanyName = tvCompanyName;
    this.llCompanyAddress = llCompanyAddress;
    this.tvCompanyAddress = tvCompanyAddress;
    this.llMainBusiness = llMainBusiness;
    this.tvMainBusiness = tvMainBusiness;
    this.ivLogo = ivLogo;
    this.tvProductName = tvProductName;
    this.tvRate = tvRate;
    this.tvQuotaMax = tvQuotaMax;
    this.tvCertification = tvCertification;
    this.llNeedInfo = llNeedInfo;
    this.tvNeed1 = tvNeed1;
    this.tvNeed2 = tvNeed2;
    this.tvNeed3 = tvNeed3;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout attributes in the XML do not become layout params
    // until the view is placed in some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_offline_details, parent, false);
    // The view is added here rather than by the inflater. With attachToRoot true, the inflater
    // would return the parent, and bind needs the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineDetailsBinding bind(@NonNull View rootView) {
    int id;
    // break missingId jumps to the error code below. Falling out of the block without a break is
    // impossible, because the block ends in a return.
    missingId: {
      id = R.id.ll_protocol;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. null means no descendant carries the id.
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // The field name and the id differ here, as they do for statusBar and tvAgreement. Lookups
      // must use the id exactly as declared in the layout.
      id = R.id.iv_banner;
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // From here on the checks follow the same pattern. Their order only decides which id is
      // reported first when several are absent.
      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.ll_companyAddress;
      LinearLayout llCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (llCompanyAddress == null) {
        break missingId;
      }

      id = R.id.tv_companyAddress;
      TextView tvCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAddress == null) {
        break missingId;
      }

      id = R.id.ll_mainBusiness;
      LinearLayout llMainBusiness = ViewBindings.findChildViewById(rootView, id);
      if (llMainBusiness == null) {
        break missingId;
      }

      id = R.id.tv_mainBusiness;
      TextView tvMainBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvMainBusiness == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_quotaMax;
      TextView tvQuotaMax = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotaMax == null) {
        break missingId;
      }

      id = R.id.tv_certification;
      TextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.ll_needInfo;
      LinearLayout llNeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNeedInfo == null) {
        break missingId;
      }

      id = R.id.tv_need1;
      TextView tvNeed1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed1 == null) {
        break missingId;
      }

      id = R.id.tv_need2;
      TextView tvNeed2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed2 == null) {
        break missingId;
      }

      id = R.id.tv_need3;
      TextView tvNeed3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeed3 == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view. The arguments follow the constructor's
      // parameter order.
      return new OfflineDetailsBinding((RelativeLayout) rootView, agreementLayout, cbSelected,
          ivDetail, ivLoading, llBack, loadingLayout, statusBar, tvAgreement, tvMonths, tvNotice,
          tvSubmit, tvTitle, tvCompanyName, llCompanyAddress, tvCompanyAddress, llMainBusiness, tvMainBusiness, ivLogo, tvProductName, tvRate, tvQuotaMax, tvCertification, llNeedInfo, tvNeed1, tvNeed2, tvNeed3);
    }
    // Reached only through a break, with id still holding the failed lookup. If cb_selected were
    // absent, getResourceName would give text of the form package:id/cb_selected.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout missing any required view surfaces to callers as this NullPointerException, with
    // the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
