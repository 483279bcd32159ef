/*
 * Wraps the views of the frag_large layout: a ConstraintLayout top view and 15 required
 * descendants held in final fields. The inflate overloads build the tree and hand its top view to
 * bind, which finds each id in turn and throws on the first one that is absent. A binding built
 * that way never holds a missing view, and beyond these references the object keeps no state.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;

public final class FragLargeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFirst;

  @NonNull
  public final RecyclerView rvLarge;

  /**
   * Typed as ShadowLayout from the com.lihang library, so the view with id slBorrow must be that
   * class. bind casts it when assigning.
   */
  @NonNull
  public final ShadowLayout slBorrow;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvBorrow;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTerm;

  /**
   * Assigns the views without checking them; only bind enforces that each one exists.
   */
  public FragLargeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ImageView ivLogo, @NonNull LinearLayout ll1, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llLoading, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFirst, @NonNull RecyclerView rvLarge,
      @NonNull ShadowLayout slBorrow, @NonNull TextView tvAmount, @NonNull TextView tvBorrow,
      @NonNull TextView tvEmpty, @NonNull TextView tvName, @NonNull TextView tvRate,
      @NonNull TextView tvTerm) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.ll1 = ll1;
    this.llAll = llAll;
    this.llLoading = llLoading;
    this.refreshLayout = refreshLayout;
    this.rlFirst = rlFirst;
    this.rvLarge = rvLarge;
    this.slBorrow = slBorrow;
    this.tvAmount = tvAmount;
    this.tvBorrow = tvBorrow;
    this.tvEmpty = tvEmpty;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the top view gets no LayoutParams until the
   * caller adds it somewhere.
   */
  @NonNull
  public static FragLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so that inflate returns the layout's own top view for
    // bind. The parent, when given, only supplies matching LayoutParams.
    View root = inflater.inflate(R.layout.frag_large, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a view whose tree already contains the frag_large children. It only looks them up and
   * creates nothing.
   */
  @NonNull
  public static FragLargeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in a fixed order with id set first. A break therefore leaves id on the view
      // that was not found, and the views after it go unchecked.
      id = R.id.iv_loading;
      // The generic result is cast to ImageView on assignment, so a view of another class with
      // this id throws ClassCastException before the null check.
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rl_first;
      RelativeLayout rlFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlFirst == null) {
        break missingId;
      }

      id = R.id.rv_large;
      RecyclerView rvLarge = ViewBindings.findChildViewById(rootView, id);
      if (rvLarge == null) {
        break missingId;
      }

      id = R.id.slBorrow;
      ShadowLayout slBorrow = ViewBindings.findChildViewById(rootView, id);
      if (slBorrow == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_borrow;
      TextView tvBorrow = ViewBindings.findChildViewById(rootView, id);
      if (tvBorrow == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // Reached only when all 15 lookups succeeded. The cast to ConstraintLayout comes last, so a
      // missing child is always reported first.
      return new FragLargeBinding((ConstraintLayout) rootView, ivLoading, ivLogo, ll1, llAll,
          llLoading, refreshLayout, rlFirst, rvLarge, slBorrow, tvAmount, tvBorrow, tvEmpty, tvName,
          tvRate, tvTerm);
    }
    // Example: if iv_loading and iv_logo are found but ll1 is not, id is R.id.ll1 and
    // getResourceName yields a name ending in "id/ll1", which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
