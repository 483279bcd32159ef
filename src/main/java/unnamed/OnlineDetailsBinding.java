/*
 * Binds the online-details layout R.layout.aty_online_details: inflate builds the tree and bind
 * resolves 30 required children by id before calling the private constructor. Many field names
 * differ from their ids. Several ids, such as cb_selected, iv_banner, ll_protocol, ll_back,
 * ll_loading, tv_title and view_status, are also looked up by OfflineDetailsBinding, so renaming
 * one of them affects both bindings. The first absent id stops the lookup and is reported by its
 * resource name in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;
import com.tallelia.loan.view.LastInputEditText;

/**
 * Holds the views of R.layout.aty_online_details.
 */
public final class OnlineDetailsBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top element must be one. Any
   * other type throws ClassCastException once all lookups have passed.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under cb_selected.
   */
  @NonNull
  public final CheckBox cbAgreement;

  /**
   * Found under iv_banner.
   */
  @NonNull
  public final ImageView ivDetailImage;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Found under ll_protocol.
   */
  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * Found under the bare id info.
   */
  @NonNull
  public final LinearLayout llNeedInfo;

  /**
   * Found under ll_situation1, while ll_situation2 fills llRecord.
   */
  @NonNull
  public final LinearLayout llProductDetails;

  @NonNull
  public final LinearLayout llRecord;

  /**
   * Found under iv_line1, while iv_line2 fills recordIndicator.
   */
  @NonNull
  public final ImageView productDetailsIndicator;

  @NonNull
  public final ImageView recordIndicator;

  /**
   * Found under rv_record. bind only locates it and sets neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView rvApplicationRecords;

  /**
   * Found under tv_protocol.
   */
  @NonNull
  public final TextView tvAgreement;

  /**
   * Found under tv_amountRange.
   */
  @NonNull
  public final TextView tvAmount;

  /**
   * Found under tv_tips.
   */
  @NonNull
  public final TextView tvBottomTips;

  /**
   * Found under tv_conditions.
   */
  @NonNull
  public final TextView tvCertification;

  /**
   * Found under tv_institutionalInfo.
   */
  @NonNull
  public final TextView tvCompanyInfo;

  /**
   * Despite the tv prefix, this is the LastInputEditText found under et_money. A view of another
   * class under that id fails the cast in bind.
   */
  @NonNull
  public final LastInputEditText tvMinAmount;

  @NonNull
  public final TextView tvMonths;

  /**
   * tv_data1, tv_data2 and tv_data3 fill One, Two and Three, but bind looks up tv_data3 before
   * tv_data2.
   */
  @NonNull
  public final TextView tvNeedInfoOne;

  @NonNull
  public final TextView tvNeedInfoThree;

  @NonNull
  public final TextView tvNeedInfoTwo;

  /**
   * Found under tv_productDetails.
   */
  @NonNull
  public final TextView tvProductDetails;

  /**
   * Found under tv_name.
   */
  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTitle;

  /**
   * Found under tv_rate.
   */
  @NonNull
  public final TextView tvYearRate;

  /**
   * Found under view_status and typed as a plain View, so any view class there satisfies the
   * lookup.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Many parameters share a type and are passed by position. Swapping two same-typed arguments in
   * bind would still compile but bind the wrong views.
   */
  private OnlineDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgreement,
      @NonNull ImageView ivDetailImage, @NonNull ImageView ivLoading, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llAgreement, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llNeedInfo,
      @NonNull LinearLayout llProductDetails, @NonNull LinearLayout llRecord,
      @NonNull ImageView productDetailsIndicator, @NonNull ImageView recordIndicator,
      @NonNull RecyclerView rvApplicationRecords, @NonNull TextView tvAgreement,
      @NonNull TextView tvAmount, @NonNull TextView tvBottomTips, @NonNull TextView tvCertification,
      @NonNull TextView tvCompanyInfo, @NonNull LastInputEditText tvMinAmount,
      @NonNull TextView tvMonths, @NonNull TextView tvNeedInfoOne,
      @NonNull TextView tvNeedInfoThree, @NonNull TextView tvNeedInfoTwo,
      @NonNull TextView tvProductDetails, @NonNull TextView tvProductName,
      @NonNull TextView tvRecord, @NonNull TextView tvSubmit, @NonNull TextView tvTitle,
      @NonNull TextView tvYearRate, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivDetailImage = ivDetailImage;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.llAgreement = llAgreement;
    this.llBack = llBack;
    this.llLoading = llLoading;
    this.llNeedInfo = llNeedInfo;
    this.llProductDetails = llProductDetails;
    this.llRecord = llRecord;
    this.productDetailsIndicator = productDetailsIndicator;
    this.recordIndicator = recordIndicator;
    this.rvApplicationRecords = rvApplicationRecords;
    this.tvAgreement = tvAgreement;
    this.tvAmount = tvAmount;
    this.tvBottomTips = tvBottomTips;
    this.tvCertification = tvCertification;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvMinAmount = tvMinAmount;
    this.tvMonths = tvMonths;
    this.tvNeedInfoOne = tvNeedInfoOne;
    this.tvNeedInfoThree = tvNeedInfoThree;
    this.tvNeedInfoTwo = tvNeedInfoTwo;
    this.tvProductDetails = tvProductDetails;
    this.tvProductName = tvProductName;
    this.tvRecord = tvRecord;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
    this.tvYearRate = tvYearRate;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout attributes are not turned into layout params at inflation
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind requires. true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.aty_online_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so after a break id identifies the view that failed.
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailImage == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // The container field uses the short id info, not a name based on ll_needInfo.
      id = R.id.info;
      LinearLayout llNeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNeedInfo == null) {
        break missingId;
      }

      id = R.id.ll_situation1;
      LinearLayout llProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (llProductDetails == null) {
        break missingId;
      }

      id = R.id.ll_situation2;
      LinearLayout llRecord = ViewBindings.findChildViewById(rootView, id);
      if (llRecord == null) {
        break missingId;
      }

      id = R.id.iv_line1;
      ImageView productDetailsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (productDetailsIndicator == null) {
        break missingId;
      }

      id = R.id.iv_line2;
      ImageView recordIndicator = ViewBindings.findChildViewById(rootView, id);
      if (recordIndicator == null) {
        break missingId;
      }

      id = R.id.rv_record;
      RecyclerView rvApplicationRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvApplicationRecords == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_amountRange;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tv_conditions;
      TextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      id = R.id.tv_institutionalInfo;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      // If et_money exists but is not a LastInputEditText, the assignment throws
      // ClassCastException instead of breaking out to the missing-id error.
      id = R.id.et_money;
      LastInputEditText tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_data1;
      TextView tvNeedInfoOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedInfoOne == null) {
        break missingId;
      }

      // The lookup order only decides which absent id gets reported. Here tv_data3 is checked
      // ahead of tv_data2.
      id = R.id.tv_data3;
      TextView tvNeedInfoThree = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedInfoThree == null) {
        break missingId;
      }

      id = R.id.tv_data2;
      TextView tvNeedInfoTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedInfoTwo == null) {
        break missingId;
      }

      id = R.id.tv_productDetails;
      TextView tvProductDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvProductDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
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

      id = R.id.tv_rate;
      TextView tvYearRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYearRate == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all 30 lookups found a view. The arguments must match the constructor's
      // order exactly.
      return new OnlineDetailsBinding((ConstraintLayout) rootView, cbAgreement, ivDetailImage,
          ivLoading, ivLogo, llAgreement, llBack, llLoading, llNeedInfo, llProductDetails,
          llRecord, productDetailsIndicator, recordIndicator, rvApplicationRecords, tvAgreement,
          tvAmount, tvBottomTips, tvCertification, tvCompanyInfo, tvMinAmount, tvMonths,
          tvNeedInfoOne, tvNeedInfoThree, tvNeedInfoTwo, tvProductDetails, tvProductName,
          tvRecord, tvSubmit, tvTitle, tvYearRate, viewStatusBar);
    }
    // Reached only through a break. If tv_title were missing, the message would end with text of
    // the form package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
