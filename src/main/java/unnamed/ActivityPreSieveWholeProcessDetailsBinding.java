/*
 * Binds the largest layout here: an agreement checkbox, logo and loading images, back and loading
 * rows, a status view and twelve text views covering company, product, quota, months, rate,
 * protocol and apply texts. Callers inflate through one of two inflate methods or pass an existing
 * tree to bind, which is the only place instances are built. bind performs seventeen lookups in
 * the same order as the fields and returns a binding only when all succeed. The first absent id is
 * reported by resource name through a NullPointerException, and nothing is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_pre_sieve_whole_process_details.
 */
public final class ActivityPreSieveWholeProcessDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to id cb_selected, the same id the agreement checkbox of the living-body binding uses.
   */
  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvApply;

  /**
   * Bound to id tv_company, which is a different id from tv_companyName used by tvCompanyName.
   */
  @NonNull
  public final TextView tvAuthorizationCompany;

  @NonNull
  public final TextView tvAuthorizationSign;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvMyClick;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvQuota;

  @NonNull
  public final TextView tvServiceHint;

  /**
   * Bound to id tv_rate, despite this field's name.
   */
  @NonNull
  public final TextView tvYearRate;

  /**
   * Typed as plain View, so any widget carrying id view_status passes the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Private; bind calls it only after checking all seventeen children against null, and the
   * constructor adds no checks of its own.
   */
  private ActivityPreSieveWholeProcessDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgreement, @NonNull ImageView ivLoading, @NonNull ImageView ivLogo,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llLoading, @NonNull TextView tvApply,
      @NonNull TextView tvAuthorizationCompany, @NonNull TextView tvAuthorizationSign,
      @NonNull TextView tvCompanyName, @NonNull TextView tvMonths, @NonNull TextView tvMyClick,
      @NonNull TextView tvProductName, @NonNull TextView tvProtocol, @NonNull TextView tvQuota,
      @NonNull TextView tvServiceHint, @NonNull TextView tvYearRate, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.cbAgreement = cbAgreement;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.llBack = llBack;
    this.llLoading = llLoading;
    this.tvApply = tvApply;
    this.tvAuthorizationCompany = tvAuthorizationCompany;
    this.tvAuthorizationSign = tvAuthorizationSign;
    this.tvCompanyName = tvCompanyName;
    this.tvMonths = tvMonths;
    this.tvMyClick = tvMyClick;
    this.tvProductName = tvProductName;
    this.tvProtocol = tvProtocol;
    this.tvQuota = tvQuota;
    this.tvServiceHint = tvServiceHint;
    this.tvYearRate = tvYearRate;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreSieveWholeProcessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSieveWholeProcessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so bind always gets the
    // layout's own root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.aty_pre_sieve_whole_process_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreSieveWholeProcessDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failed id. Lookups follow
    // field order, so the reported id is the earliest missing one in that order: if tv_apply and
    // tv_rate are both absent, only tv_apply is named.
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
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

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      // Looked up before tv_companyName; the two ids are distinct, and each must be present.
      id = R.id.tv_company;
      TextView tvAuthorizationCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationCompany == null) {
        break missingId;
      }

      id = R.id.tv_authorization_sign;
      TextView tvAuthorizationSign = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthorizationSign == null) {
        break missingId;
      }

      id = R.id.tv_companyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_myClick;
      TextView tvMyClick = ViewBindings.findChildViewById(rootView, id);
      if (tvMyClick == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_quota;
      TextView tvQuota = ViewBindings.findChildViewById(rootView, id);
      if (tvQuota == null) {
        break missingId;
      }

      id = R.id.tv_service_hint;
      TextView tvServiceHint = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceHint == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvYearRate = ViewBindings.findChildViewById(rootView, id);
      if (tvYearRate == null) {
        break missingId;
      }

      // A plain View lookup, so this step fails only when no view with id view_status exists,
      // whatever its type.
      id = R.id.view_status;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups succeed and requires a ConstraintLayout
      // root; any other root type throws ClassCastException.
      return new ActivityPreSieveWholeProcessDetailsBinding((ConstraintLayout) rootView,
          cbAgreement, ivLoading, ivLogo, llBack, llLoading, tvApply, tvAuthorizationCompany,
          tvAuthorizationSign, tvCompanyName, tvMonths, tvMyClick, tvProductName, tvProtocol,
          tvQuota, tvServiceHint, tvYearRate, viewStatusBar);
    }
    // Reached only through a break, with id still holding the failed lookup; the resource name
    // makes the message point at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
