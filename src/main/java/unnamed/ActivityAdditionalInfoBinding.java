/*
 * Holds the five required views of aty_additional_info alongside its ConstraintLayout root.
 * inflate creates the layout and bind resolves each view by ID, stopping at the first one missing
 * and throwing with that view's resource name.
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
 * Holds the views of R.layout.aty_additional_info.
 */
public final class ActivityAdditionalInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Only bind calls this, so every argument has already been found under the root.
   */
  private ActivityAdditionalInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull LinearLayout llBack, @NonNull LinearLayout loadingView,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdditionalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, not the parent. If attaching is
    // wanted, addView does it next, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_additional_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdditionalInfoBinding bind(@NonNull View rootView) {
    int id;
    // The ID under lookup is kept in id, so the failure path after the block reports the right
    // view.
    missingId: {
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

      // The loadingView field is filled from R.id.ll_loading; field names and IDs differ here and
      // below.
      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // recyclerView is looked up under R.id.rv_replenish.
      id = R.id.rv_replenish;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must have one at its top.
      return new ActivityAdditionalInfoBinding((ConstraintLayout) rootView, ivLoading, llBack,
          loadingView, recyclerView, tvSubmit);
    }
    // Reached only by a break, with id naming the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
