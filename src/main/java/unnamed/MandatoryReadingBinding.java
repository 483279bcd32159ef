/*
 * Wraps the inflated mandatory reading layout, exposing its ConstraintLayout root and seven
 * descendant views as final, non-null fields. inflate builds the view tree and always ends in
 * bind, which looks up every required id in a fixed order beneath the root and constructs the
 * binding only when all seven resolve. bind also accepts a root inflated by other code, provided
 * it carries the same ids.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tallelia.loan.R2;

public final class MandatoryReadingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPrevious;

  public MandatoryReadingBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container,
      @NonNull ImageView ivLoading,
      @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llLoading,
      @NonNull TextView tvNext,
      @NonNull TextView tvPrevious
  ) {
    this.rootView = rootView;
    this.container = container;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.llBottom = llBottom;
    this.llLoading = llLoading;
    this.tvNext = tvNext;
    this.tvPrevious = tvPrevious;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MandatoryReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MandatoryReadingBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent
  ) {
    // Passing parent with false lets the parent build layout params while attaching stays under
    // attachToParent; with that true, parent must be non-null or addView throws.
    View root = inflater.inflate(R2.Layout.aty_mandatory_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MandatoryReadingBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, skipping the
    // later lookups and the return.
    missingId: {
      id = R2.Id.container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R2.Id.iv_loading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R2.Id.ll_back;
      LinearLayout llBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R2.Id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R2.Id.ll_loading;
      LinearLayout llLoading = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R2.Id.tv_next;
      TextView tvNext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R2.Id.tv_previous;
      TextView tvPrevious = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      // The view given to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new MandatoryReadingBinding((ConstraintLayout) rootView, container, ivLoading,
          llBack, llBottom, llLoading, tvNext, tvPrevious);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if container through ll_bottom resolve but ll_loading is absent, the message
    // carries ll_loading's full resource name and tv_next is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
