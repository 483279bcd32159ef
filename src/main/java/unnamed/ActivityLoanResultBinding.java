/*
 * Binds the loan-result layout, whose root is a LinearLayout, exposing a rotating loading image,
 * its loading container, a status view and three text views. Both inflate methods end in bind,
 * which also accepts a tree inflated elsewhere. bind finds all six children in order and builds
 * the instance only when none is absent; otherwise it throws a NullPointerException naming the
 * first missing id.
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

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_loan_result.
 */
public final class ActivityLoanResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound to the view with id iv_loading, despite this field's name.
   */
  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Typed as plain View, so any widget with id view_status satisfies the lookup.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTerm;

  private ActivityLoanResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRotate,
      @NonNull LinearLayout loadingView, @NonNull View statusBarView, @NonNull TextView tvKnow,
      @NonNull TextView tvMoney, @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.ivRotate = ivRotate;
    this.loadingView = loadingView;
    this.statusBarView = statusBarView;
    this.tvKnow = tvKnow;
    this.tvMoney = tvMoney;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoanResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoanResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added manually only when attachToParent is
    // true; that case requires a non-null parent.
    View root = inflater.inflate(R.layout.aty_loan_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoanResultBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found; later lookups are skipped.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; a different root type throws
      // ClassCastException.
      return new ActivityLoanResultBinding((LinearLayout) rootView, ivRotate, loadingView,
          statusBarView, tvKnow, tvMoney, tvTerm);
    }
    // Entered only via break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
