/*
 * Binds the fourteen required views of aty_application_result4, including a ShadowLayout, to final
 * fields beside the ConstraintLayout root. Both inflate overloads inflate the layout and pass it
 * to bind. bind looks the views up in a fixed order and throws a NullPointerException naming the
 * first one missing. Many fields are filled from IDs whose names differ from the field names, so
 * the ID used in bind is the one that counts when the layout changes.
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

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_application_result4.
 */
public final class ActivityApplicationResult4Binding implements ViewBinding {
  /**
   * The ConstraintLayout bind was given; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout amountLayout;

  @NonNull
  public final ImageView amountLine;

  @NonNull
  public final CheckBox cbAgreement;

  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llAgreement;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final LinearLayout optionLayout;

  /**
   * The type comes from the com.lihang ShadowLayout library, so the layout must use that class
   * under R.id.sl_authenticate.
   */
  @NonNull
  public final ShadowLayout slAuthenticate;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMonths;

  /**
   * Private: only bind constructs this, after confirming all fourteen views exist.
   */
  private ActivityApplicationResult4Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout amountLayout, @NonNull ImageView amountLine,
      @NonNull CheckBox cbAgreement, @NonNull ImageView ivRotate, @NonNull LinearLayout llAgreement,
      @NonNull LinearLayout llBack, @NonNull LinearLayout loadingLayout,
      @NonNull LinearLayout optionLayout, @NonNull ShadowLayout slAuthenticate,
      @NonNull TextView tvAgreement, @NonNull TextView tvAmount, @NonNull TextView tvAmountTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvMonths) {
    this.rootView = rootView;
    this.amountLayout = amountLayout;
    this.amountLine = amountLine;
    this.cbAgreement = cbAgreement;
    this.ivRotate = ivRotate;
    this.llAgreement = llAgreement;
    this.llBack = llBack;
    this.loadingLayout = loadingLayout;
    this.optionLayout = optionLayout;
    this.slAuthenticate = slAuthenticate;
    this.tvAgreement = tvAgreement;
    this.tvAmount = tvAmount;
    this.tvAmountTitle = tvAmountTitle;
    this.tvConfirm = tvConfirm;
    this.tvMonths = tvMonths;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationResult4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's own layout parameters are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationResult4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects. Attaching,
    // if requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_application_result4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationResult4Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break out of the block leaves id naming the first
    // view that was not found.
    missingId: {
      // amountLayout is looked up under R.id.ll_amount.
      id = R.id.ll_amount;
      LinearLayout amountLayout = ViewBindings.findChildViewById(rootView, id);
      if (amountLayout == null) {
        break missingId;
      }

      // amountLine comes from R.id.iv_line.
      id = R.id.iv_line;
      ImageView amountLine = ViewBindings.findChildViewById(rootView, id);
      if (amountLine == null) {
        break missingId;
      }

      // cbAgreement is bound to R.id.cb_selected.
      id = R.id.cb_selected;
      CheckBox cbAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreement == null) {
        break missingId;
      }

      // ivRotate is found under R.id.iv_loading.
      id = R.id.iv_loading;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_agreement;
      LinearLayout llAgreement = ViewBindings.findChildViewById(rootView, id);
      if (llAgreement == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // loadingLayout comes from R.id.ll_loading.
      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      // optionLayout is bound to R.id.ll_months.
      id = R.id.ll_months;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.sl_authenticate;
      ShadowLayout slAuthenticate = ViewBindings.findChildViewById(rootView, id);
      if (slAuthenticate == null) {
        break missingId;
      }

      // tvAgreement is looked up under R.id.tv_protocol.
      id = R.id.tv_protocol;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_amount_title;
      TextView tvAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      // This cast requires the layout's top view to be a ConstraintLayout.
      return new ActivityApplicationResult4Binding((ConstraintLayout) rootView, amountLayout,
          amountLine, cbAgreement, ivRotate, llAgreement, llBack, loadingLayout, optionLayout,
          slAuthenticate, tvAgreement, tvAmount, tvAmountTitle, tvConfirm, tvMonths);
    }
    // The message uses the package:type/name form of the first missing ID, so a failure points
    // straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
