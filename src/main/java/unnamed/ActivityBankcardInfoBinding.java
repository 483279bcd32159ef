/*
 * Wraps the loan bank-card entry layout and exposes nine required child views next to its
 * ConstraintLayout root. inflate builds the view tree and passes its root to bind, and bind can
 * also be called directly on a root that is already inflated. The lookups run in a fixed order,
 * and an instance is built only when all nine are found. The first absent id ends the search with
 * a NullPointerException that names it. Every field is final and set once in the private
 * constructor.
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
 * Holds the views of R.layout.aty_loan_bank_card_info.
 */
public final class ActivityBankcardInfoBinding implements ViewBinding {
  /**
   * Root of the layout, typed as ConstraintLayout because bind casts the view it receives to that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final EditText bankCardView;

  @NonNull
  public final TextView bankNameView;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final LinearLayout markLayout;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final EditText phoneView;

  @NonNull
  public final TextView secondButton;

  private ActivityBankcardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backButton, @NonNull EditText bankCardView,
      @NonNull TextView bankNameView, @NonNull ImageView loadingImage,
      @NonNull LinearLayout loadingView, @NonNull LinearLayout markLayout,
      @NonNull TextView nextButton, @NonNull EditText phoneView, @NonNull TextView secondButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bankCardView = bankCardView;
    this.bankNameView = bankNameView;
    this.loadingImage = loadingImage;
    this.loadingView = loadingView;
    this.markLayout = markLayout;
    this.nextButton = nextButton;
    this.phoneView = phoneView;
    this.secondButton = secondButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root is detached and has no layout params
   * from a parent.
   */
  @NonNull
  public static ActivityBankcardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankcardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. When
    // attaching, inflate would return the parent instead, so this keeps the value passed to bind
    // the layout root. If attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.aty_loan_bank_card_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankcardInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so on any break the exception below reports exactly the
    // view that failed. Views found before it are dropped.
    missingId: {
      id = R.id.ll_back;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.et_cardNumber;
      EditText bankCardView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardView == null) {
        break missingId;
      }

      id = R.id.tv_bankName;
      TextView bankNameView = ViewBindings.findChildViewById(rootView, id);
      if (bankNameView == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout markLayout = ViewBindings.findChildViewById(rootView, id);
      if (markLayout == null) {
        break missingId;
      }

      // The two ids tv_next1 and tv_next2 bind to nextButton and secondButton, in that order.
      id = R.id.tv_next1;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R.id.tv_next2;
      TextView secondButton = ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Swapping two arguments of the same
      // type here, such as the two EditTexts, would still compile but would store views in the
      // wrong fields.
      return new ActivityBankcardInfoBinding((ConstraintLayout) rootView, backButton,
          bankCardView, bankNameView, loadingImage, loadingView, markLayout, nextButton,
          phoneView, secondButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null. For example, a layout without et_phone fails at bind
    // time with "Missing required view with ID: <package>:id/et_phone".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
