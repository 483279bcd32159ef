/*
 * Binds frag_loan_new, exposing its ConstraintLayout root and fourteen child views: two
 * RecyclerViews each with a "more" row of layout, text and arrow, an empty-state text, a loading
 * row with its icon, the swipe-to-refresh container and two section containers. Both inflate
 * overloads end in bind, which looks each child up in a fixed order and throws on the first one it
 * cannot find, so a binding is never built with a view missing.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.frag_loan_new.
 */
public final class FragmentLoanListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView fastArrow;

  /**
   * Found under R.id.ll_fast.
   */
  @NonNull
  public final LinearLayout fastContainer;

  @NonNull
  public final LinearLayout fastMoreLayout;

  @NonNull
  public final TextView fastMoreText;

  @NonNull
  public final RecyclerView fastRecycler;

  @NonNull
  public final ImageView largeArrow;

  @NonNull
  public final LinearLayout largeMoreLayout;

  @NonNull
  public final TextView largeMoreText;

  @NonNull
  public final RecyclerView largeRecycler;

  /**
   * Found under R.id.ll_loading.
   */
  @NonNull
  public final LinearLayout loadingView;

  /**
   * Found under R.id.ll_large, the same prefix as the large arrow, text and list.
   */
  @NonNull
  public final LinearLayout matchedContainer;

  /**
   * Found under R.id.iv_loading, the image inside the loading row's ID family.
   */
  @NonNull
  public final ImageView rotateIcon;

  /**
   * Found under R.id.refreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentLoanListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyView,
      @NonNull ImageView fastArrow, @NonNull LinearLayout fastContainer,
      @NonNull LinearLayout fastMoreLayout, @NonNull TextView fastMoreText,
      @NonNull RecyclerView fastRecycler, @NonNull ImageView largeArrow,
      @NonNull LinearLayout largeMoreLayout, @NonNull TextView largeMoreText,
      @NonNull RecyclerView largeRecycler, @NonNull LinearLayout loadingView,
      @NonNull LinearLayout matchedContainer, @NonNull ImageView rotateIcon,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fastArrow = fastArrow;
    this.fastContainer = fastContainer;
    this.fastMoreLayout = fastMoreLayout;
    this.fastMoreText = fastMoreText;
    this.fastRecycler = fastRecycler;
    this.largeArrow = largeArrow;
    this.largeMoreLayout = largeMoreLayout;
    this.largeMoreText = largeMoreText;
    this.largeRecycler = largeRecycler;
    this.loadingView = loadingView;
    this.matchedContainer = matchedContainer;
    this.rotateIcon = rotateIcon;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoanListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoanListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, and the view is attached only by the addView below, so a
    // null parent with attachToParent true throws a NullPointerException.
    View root = inflater.inflate(R.layout.frag_loan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoanListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and each failure breaks out at once with id set to that
    // lookup. For example, if tv_empty is found but iv_fastMore is not, the remaining twelve
    // lookups never run and the message names iv_fastMore.
    missingId: {
      id = R.id.tv_empty;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_fastMore;
      ImageView fastArrow = ViewBindings.findChildViewById(rootView, id);
      if (fastArrow == null) {
        break missingId;
      }

      id = R.id.ll_fast;
      LinearLayout fastContainer = ViewBindings.findChildViewById(rootView, id);
      if (fastContainer == null) {
        break missingId;
      }

      id = R.id.ll_fastMore;
      LinearLayout fastMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastMoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_fastMore;
      TextView fastMoreText = ViewBindings.findChildViewById(rootView, id);
      if (fastMoreText == null) {
        break missingId;
      }

      // The fast list's RecyclerView, rv_fast, is checked after its "more" views; changing the
      // lookup order changes only which ID is reported when several are missing.
      id = R.id.rv_fast;
      RecyclerView fastRecycler = ViewBindings.findChildViewById(rootView, id);
      if (fastRecycler == null) {
        break missingId;
      }

      id = R.id.iv_largeMore;
      ImageView largeArrow = ViewBindings.findChildViewById(rootView, id);
      if (largeArrow == null) {
        break missingId;
      }

      id = R.id.ll_largeMore;
      LinearLayout largeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeMoreLayout == null) {
        break missingId;
      }

      id = R.id.tv_largeMore;
      TextView largeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (largeMoreText == null) {
        break missingId;
      }

      id = R.id.rv_large;
      RecyclerView largeRecycler = ViewBindings.findChildViewById(rootView, id);
      if (largeRecycler == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.ll_large;
      LinearLayout matchedContainer = ViewBindings.findChildViewById(rootView, id);
      if (matchedContainer == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView rotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateIcon == null) {
        break missingId;
      }

      // The last lookup, so the constructor below runs only after all fourteen children are found.
      id = R.id.refreshLayout;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; arguments go in constructor order, which
      // differs from field declaration order in no place here but must be kept aligned if views
      // are added.
      return new FragmentLoanListBinding((ConstraintLayout) rootView, emptyView, fastArrow,
          fastContainer, fastMoreLayout, fastMoreText, fastRecycler, largeArrow, largeMoreLayout,
          largeMoreText, largeRecycler, loadingView, matchedContainer, rotateIcon, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
