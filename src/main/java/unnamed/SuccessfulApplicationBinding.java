/*
 * Binds a result screen layout to twenty-one child views under a ConstraintLayout root: three
 * ImageViews, four LinearLayouts, a RecyclerView and thirteen TextViews. Both inflate overloads
 * inflate the layout and call bind. bind looks up every child in the order the fields are declared
 * and builds the instance only when all of them are found. The first lookup that returns null ends
 * the sequence with a NullPointerException naming that resource, so several absent views are
 * reported one at a time, earliest first.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_successful.
 */
public final class SuccessfulApplicationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Bound to the id iv_process, not to an id named after the field.
   */
  @NonNull
  public final ImageView ivResult;

  /**
   * Bound to the id iv_loading.
   */
  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llNeedInfo;

  /**
   * Bound to the id ll_loading.
   */
  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final RecyclerView rvAgreements;

  @NonNull
  public final TextView tvAgreementsTitle;

  @NonNull
  public final TextView tvCertification;

  /**
   * Bound to the id tv_companyName.
   */
  @NonNull
  public final TextView tvCompanyInfo;

  @NonNull
  public final TextView tvNeedInfo1;

  @NonNull
  public final TextView tvNeedInfo2;

  @NonNull
  public final TextView tvNeedInfo3;

  /**
   * Bound to the id tv_time.
   */
  @NonNull
  public final TextView tvOrderTime;

  /**
   * Bound to the id tv_productName.
   */
  @NonNull
  public final TextView tvPlatformName;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRevoke;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvView;

  /**
   * Thirteen arguments share the TextView type and four share LinearLayout, so the compiler cannot
   * catch a reordering; the order here must match the call in bind argument by argument, or a
   * field silently holds the wrong view.
   */
  private SuccessfulApplicationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivResult, @NonNull ImageView ivRotate,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llNeedInfo, @NonNull LinearLayout loading,
      @NonNull RecyclerView rvAgreements, @NonNull TextView tvAgreementsTitle,
      @NonNull TextView tvCertification, @NonNull TextView tvCompanyInfo,
      @NonNull TextView tvNeedInfo1, @NonNull TextView tvNeedInfo2, @NonNull TextView tvNeedInfo3,
      @NonNull TextView tvOrderTime, @NonNull TextView tvPlatformName, @NonNull TextView tvQuota,
      @NonNull TextView tvRate, @NonNull TextView tvRevoke, @NonNull TextView tvTerm,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivResult = ivResult;
    this.ivRotate = ivRotate;
    this.llBack = llBack;
    this.llDownload = llDownload;
    this.llNeedInfo = llNeedInfo;
    this.loading = loading;
    this.rvAgreements = rvAgreements;
    this.tvAgreementsTitle = tvAgreementsTitle;
    this.tvCertification = tvCertification;
    this.tvCompanyInfo = tvCompanyInfo;
    this.tvNeedInfo1 = tvNeedInfo1;
    this.tvNeedInfo2 = tvNeedInfo2;
    this.tvNeedInfo3 = tvNeedInfo3;
    this.tvOrderTime = tvOrderTime;
    this.tvPlatformName = tvPlatformName;
    this.tvQuota = tvQuota;
    this.tvRate = tvRate;
    this.tvRevoke = tvRevoke;
    this.tvTerm = tvTerm;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessfulApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessfulApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root itself, which bind needs; when
    // attachToParent is true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.aty_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessfulApplicationBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so that after a break it names the view that failed.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path below; the
    // String declared there reuses the label's name, which Java allows.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // ivResult and ivRotate come from iv_process and iv_loading, so renaming either id in the
      // layout means changing these lines.
      id = R.id.iv_process;
      ImageView ivResult = ViewBindings.findChildViewById(rootView, id);
      if (ivResult == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_need_info;
      LinearLayout llNeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llNeedInfo == null) {
        break missingId;
      }

      // The field loading is a LinearLayout found under ll_loading.
      id = R.id.ll_loading;
      LinearLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rv_agreements;
      RecyclerView rvAgreements = ViewBindings.findChildViewById(rootView, id);
      if (rvAgreements == null) {
        break missingId;
      }

      id = R.id.tv_agreements_title;
      TextView tvAgreementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementsTitle == null) {
        break missingId;
      }

      id = R.id.tv_certification;
      TextView tvCertification = ViewBindings.findChildViewById(rootView, id);
      if (tvCertification == null) {
        break missingId;
      }

      // Here and below, several fields take ids with other names: tvCompanyInfo from
      // tv_companyName, tvOrderTime from tv_time and tvPlatformName from tv_productName.
      id = R.id.tv_companyName;
      TextView tvCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyInfo == null) {
        break missingId;
      }

      id = R.id.tv_need_info1;
      TextView tvNeedInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedInfo1 == null) {
        break missingId;
      }

      id = R.id.tv_need_info2;
      TextView tvNeedInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedInfo2 == null) {
        break missingId;
      }

      id = R.id.tv_need_info3;
      TextView tvNeedInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedInfo3 == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvPlatformName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlatformName == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      TextView tvRevoke = ViewBindings.findChildViewById(rootView, id);
      if (tvRevoke == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Throws ClassCastException unless rootView is a ConstraintLayout; the arguments run in the
      // constructor's order.
      return new SuccessfulApplicationBinding((ConstraintLayout) rootView, ivLogo, ivResult,
          ivRotate, llBack, llDownload, llNeedInfo, loading, rvAgreements, tvAgreementsTitle,
          tvCertification, tvCompanyInfo, tvNeedInfo1, tvNeedInfo2, tvNeedInfo3, tvOrderTime,
          tvPlatformName, tvQuota, tvRate, tvRevoke, tvTerm, tvView);
    }
    // getResourceName gives the package:type/entry form, so if tv_quota were the first absent
    // view, the message would end in id/tv_quota.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
