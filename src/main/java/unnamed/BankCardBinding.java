/*
 * Binds the eight required children of R.layout.aty_bankcard to final fields: three EditTexts, a
 * loading ImageView and LinearLayout, the back layout and two TextViews. bind looks them up in
 * field order and builds the binding only if every one is present. The first missing id ends the
 * search and becomes the NullPointerException message. Both inflate overloads funnel into bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Holds the views of R.layout.aty_bankcard.
 */
public final class BankCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etCardNumber;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvVerify;

  /**
   * Private; bind is the only caller and passes views already checked non-null.
   */
  private BankCardBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etBankName,
      @NonNull EditText etCardNumber, @NonNull EditText etPhone, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llBack, @NonNull LinearLayout loadingView, @NonNull TextView tvNext,
      @NonNull TextView tvVerify) {
    this.rootView = rootView;
    this.etBankName = etBankName;
    this.etCardNumber = etCardNumber;
    this.etPhone = etPhone;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.loadingView = loadingView;
    this.tvNext = tvNext;
    this.tvVerify = tvVerify;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, which then returns the inflated root
    // itself; a requested attach is done by addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.aty_bankcard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id naming the view that was
    // not found; e.g. a layout without tv_next but with the six ids before it reports tv_next.
    missingId: {
      id = R.id.et_bank;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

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

      // The field loadingView is bound to ll_loading, not to a view named after the field.
      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // tvVerify is bound to the id tv_click.
      id = R.id.tv_click;
      TextView tvVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvVerify == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new BankCardBinding((ConstraintLayout) rootView, etBankName, etCardNumber, etPhone,
          ivLoading, llBack, loadingView, tvNext, tvVerify);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
