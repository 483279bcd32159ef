/*
 * Binds the obtain-quota layout: a rotating loading image, a mark row, a loading container and two
 * text views. inflate creates the tree and hands it to bind; bind can also wrap a tree inflated
 * elsewhere. bind finds the five children in order and calls the private constructor only if all
 * exist, so each returned instance has every field set. A missing child ends binding with a
 * NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_obtain_quota.
 */
public final class ActivityObtainQuotaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to id iv_loading, not an id matching this field's name.
   */
  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llMark;

  @NonNull
  public final LinearLayout loadingView;

  /**
   * Bound to id tv_money, the same id the loan-result binding uses for its tvMoney field.
   */
  @NonNull
  public final TextView tvCreditLine;

  @NonNull
  public final TextView tvWithdraw;

  private ActivityObtainQuotaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRotate, @NonNull LinearLayout llMark, @NonNull LinearLayout loadingView,
      @NonNull TextView tvCreditLine, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.ivRotate = ivRotate;
    this.llMark = llMark;
    this.loadingView = loadingView;
    this.tvCreditLine = tvCreditLine;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObtainQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObtainQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the root is added below only if attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_obtain_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObtainQuotaBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first child not found and
    // skips the rest.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout llMark = ViewBindings.findChildViewById(rootView, id);
      if (llMark == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvCreditLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditLine == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException.
      return new ActivityObtainQuotaBinding((ConstraintLayout) rootView, ivRotate, llMark,
          loadingView, tvCreditLine, tvWithdraw);
    }
    // Entered only via break; resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
