/*
 * Collects the five required views of aty_application_result3, whose root is a LinearLayout rather
 * than a ConstraintLayout. inflate creates that layout and bind finds each child by ID in turn.
 * The first one absent aborts with a NullPointerException carrying its resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_application_result3.
 */
public final class ActivityApplicationResult3Binding implements ViewBinding {
  /**
   * Typed as LinearLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * statusBarView is held as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View statusBarView;

  /**
   * Reached only from bind once every view is non-null.
   */
  private ActivityApplicationResult3Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBack, @NonNull ImageView loadingIcon,
      @NonNull LinearLayout loadingView, @NonNull RecyclerView recyclerView,
      @NonNull View statusBarView) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplicationResult3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplicationResult3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind sees the layout root; when attachToParent is true, addView
    // attaches it afterwards and parent must not be null.
    View root = inflater.inflate(R.layout.aty_application_result3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplicationResult3Binding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, which the code after the block reports if a search
    // fails.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      // loadingIcon is looked up under R.id.iv_loading.
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // recyclerView comes from R.id.rv_products.
      id = R.id.rv_products;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // statusBarView comes from R.id.view_status.
      id = R.id.view_status;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a LinearLayout.
      return new ActivityApplicationResult3Binding((LinearLayout) rootView, llBack, loadingIcon,
          loadingView, recyclerView, statusBarView);
    }
    // Only reached through a break; getResourceName renders id as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
