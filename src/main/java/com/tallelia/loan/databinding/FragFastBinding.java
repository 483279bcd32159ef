/*
 * Wraps the frag_fast layout, a ConstraintLayout root with sixteen required children: two
 * ImageViews, three LinearLayouts, a SwipeRefreshLayout, a RelativeLayout, a RecyclerView, a
 * ShadowLayout and seven TextViews. inflate builds the layout and hands its root to bind, or
 * callers pass an existing root to bind directly. bind finds each child in a fixed order and calls
 * the constructor only when all are present. If a child is missing, bind throws and names the
 * first id it failed to find. The object gives references only and sets no data, listeners or
 * adapters.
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

public final class FragFastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Filled from the view with id ll1, so a search for this field's name in the layout finds
   * nothing; the id to look for is ll1.
   */
  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llLoading;

  /**
   * This holds the SwipeRefreshLayout found under the id refreshLayout; no refresh listener is set
   * on it here.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlFirst;

  /**
   * Only the RecyclerView reference is kept; its adapter and layout manager must be set elsewhere
   * before it shows items.
   */
  @NonNull
  public final RecyclerView rvFast;

  /**
   * A ShadowLayout from the com.lihang library; its id slBorrow has the same spelling as the
   * field, unlike the underscored ids of the other views.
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
  public final TextView tvMarquee;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTerm;

  /**
   * Stores all seventeen views as given without checks; only bind makes sure that each one exists.
   */
  public FragFastBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivLoading,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llFirst, @NonNull LinearLayout llAll,
      @NonNull LinearLayout llLoading, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RelativeLayout rlFirst, @NonNull RecyclerView rvFast, @NonNull ShadowLayout slBorrow,
      @NonNull TextView tvAmount, @NonNull TextView tvBorrow, @NonNull TextView tvEmpty,
      @NonNull TextView tvMarquee, @NonNull TextView tvName, @NonNull TextView tvRate,
      @NonNull TextView tvTerm) {
    this.root = root;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.llFirst = llFirst;
    this.llAll = llAll;
    this.llLoading = llLoading;
    this.refreshLayout = refreshLayout;
    this.rlFirst = rlFirst;
    this.rvFast = rvFast;
    this.slBorrow = slBorrow;
    this.tvAmount = tvAmount;
    this.tvBorrow = tvBorrow;
    this.tvEmpty = tvEmpty;
    this.tvMarquee = tvMarquee;
    this.tvName = tvName;
    this.tvRate = tvRate;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragFastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragFastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but never attaches; attaching is done by hand
    // below, and with a null parent and attachToParent true, addView throws.
    View root = inflater.inflate(R.layout.frag_fast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragFastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The id is ll1 while the field is llFirst, so renaming either in the layout must be matched
      // here.
      id = R.id.ll1;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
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

      id = R.id.rv_fast;
      RecyclerView rvFast = ViewBindings.findChildViewById(rootView, id);
      if (rvFast == null) {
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

      id = R.id.tv_marquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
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

      // The layout root must be a ConstraintLayout; any other root type fails this cast with a
      // ClassCastException.
      return new FragFastBinding((ConstraintLayout) rootView, ivLoading, ivLogo, llFirst, llAll,
          llLoading, refreshLayout, rlFirst, rvFast, slBorrow, tvAmount, tvBorrow, tvEmpty,
          tvMarquee, tvName, tvRate, tvTerm);
    }
    // For example, if slBorrow is absent, the eight lookups from iv_loading to rv_fast pass, the
    // ninth breaks, and id still holds R.id.slBorrow, so the message names slBorrow even if later
    // TextViews are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
