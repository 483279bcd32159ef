/*
 * Binds the log-off layout: two informational images, a back row, a loading icon with its
 * container, and a confirm text. inflate creates the tree and delegates to bind; bind can also
 * wrap a tree inflated elsewhere. bind looks up six children in an order that differs from the
 * field order, and builds the instance only after all are found. When one is missing, it throws a
 * NullPointerException naming the first absent id in lookup order.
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
 * Holds the views of R.layout.aty_logoff.
 */
public final class ActivityLogOffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to id iv_two; tipsView below is bound to iv_one, so the two images are swapped relative
   * to lookup order.
   */
  @NonNull
  public final ImageView explainView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView tipsView;

  @NonNull
  public final TextView tvConfirm;

  private ActivityLogOffBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView explainView,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llBack,
      @NonNull LinearLayout loadingLayout, @NonNull ImageView tipsView,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.explainView = explainView;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.loadingLayout = loadingLayout;
    this.tipsView = tipsView;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogOffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater; with attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.aty_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogOffBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is iv_two, iv_loading, ll_back, ll_loading, iv_one, tv_confirm, and that order
    // decides which id gets reported. Example: with both ll_back and iv_one missing, the message
    // names ll_back, because iv_one is never reached.
    missingId: {
      id = R.id.iv_two;
      ImageView explainView = ViewBindings.findChildViewById(rootView, id);
      if (explainView == null) {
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

      // This image is bound to id iv_one even though it is looked up after the loading views.
      id = R.id.iv_one;
      ImageView tipsView = ViewBindings.findChildViewById(rootView, id);
      if (tipsView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new ActivityLogOffBinding((ConstraintLayout) rootView, explainView, ivLoading,
          llBack, loadingLayout, tipsView, tvConfirm);
    }
    // Reached only by break; converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
