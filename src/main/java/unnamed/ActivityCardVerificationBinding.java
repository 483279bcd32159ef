/*
 * Wraps the card-verification layout: twelve required child views, including three EditTexts, a
 * ProgressBar and the ll_code container, plus the ConstraintLayout root. Either inflate overload
 * builds the view tree and hands off to bind, and bind can also wrap an existing root. bind works
 * through the twelve ids in a fixed order and calls the constructor only after every one is found.
 * Otherwise the first missing id is reported through a NullPointerException. All fields are final
 * and set once, so an instance holds the views found at bind time.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_card_verification.
 */
public final class ActivityCardVerificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Bound from the id ll_code, which does not match the field name.
   */
  @NonNull
  public final LinearLayout llSmsCode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvSmsHint;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUserName;

  /**
   * Receives views that bind has already found. It is private, so instances come only from bind,
   * which checks that none is null first.
   */
  private ActivityCardVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCardNumber, @NonNull EditText etPhone, @NonNull EditText etSmsCode,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llBack, @NonNull LinearLayout llSmsCode,
      @NonNull ProgressBar progressBar, @NonNull TextView tvBankName, @NonNull TextView tvGetCode,
      @NonNull TextView tvSmsHint, @NonNull TextView tvSubmit, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.etCardNumber = etCardNumber;
    this.etPhone = etPhone;
    this.etSmsCode = etSmsCode;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.llSmsCode = llSmsCode;
    this.progressBar = progressBar;
    this.tvBankName = tvBankName;
    this.tvGetCode = tvGetCode;
    this.tvSmsHint = tvSmsHint;
    this.tvSubmit = tvSubmit;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with a null parent and no attach step, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the addView below adds the view by hand, so root stays the
    // inflated layout root. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.aty_card_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardVerificationBinding bind(@NonNull View rootView) {
    int id;
    // Any break leaves this block with id set to the lookup that failed. Falling out of the block
    // is the only way to reach the throw below.
    missingId: {
      id = R.id.et_cardNumber;
      EditText etCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_smsCode;
      EditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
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

      id = R.id.ll_code;
      LinearLayout llSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (llSmsCode == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_bankName;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = R.id.tv_getCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Ids here mix tv_sms_hint style with tv_bankName style, and each lookup must use the exact
      // spelling declared in the layout.
      id = R.id.tv_sms_hint;
      TextView tvSmsHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsHint == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Thirteen arguments in constructor order. Several neighbours share a type (three EditTexts,
      // five TextViews), so a swap would compile and put the wrong view in a field.
      return new ActivityCardVerificationBinding((ConstraintLayout) rootView, etCardNumber,
          etPhone, etSmsCode, ivLoading, llBack, llSmsCode, progressBar, tvBankName, tvGetCode,
          tvSmsHint, tvSubmit, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout without et_smsCode gives "Missing required view with ID:
    // <package>:id/et_smsCode" after et_cardNumber and et_phone were found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
