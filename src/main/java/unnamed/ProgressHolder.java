/*
 * Binds the frag_progress_query layout. inflate builds the view tree, and bind resolves four
 * children by ID before the constructor stores them, filling the three extra fields as aliases.
 * The ProgressQuery2 callbacks read loadingView through the fragment's binding and set it GONE
 * when a request fails or a reply is handled. Every field is final and set once, so a view reached
 * through any alias is the same object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.frag_progress_query. loadingIcon and refreshIcon and rotateView are
 * one view. refreshLayout and swipeRefresh are one view.
 */
public final class ProgressHolder implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView refreshIcon;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ImageView rotateView;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Only four child views are passed in and the other three fields are filled from them, so
   * changing refreshIcon's image also changes loadingIcon and rotateView.
   */
  private ProgressHolder(@NonNull ConstraintLayout rootView, @NonNull ImageView loadingIcon,
      @NonNull LinearLayout loadingView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.refreshIcon = loadingIcon;
    this.refreshLayout = refreshLayout;
    this.rotateView = loadingIcon;
    this.swipeRefresh = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressHolder inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressHolder inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters here, and with attachToParent true a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.frag_progress_query, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressHolder bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_loading, ll_loading, rv, refreshLayout, and the first one
    // missing breaks out with id still set to it. For example, if rv and refreshLayout are both
    // absent, the message names rv.
    missingId: {
      id = R.id.iv_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here.
      return new ProgressHolder((ConstraintLayout) rootView, loadingIcon, loadingView,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
