/*
 * Binds the frag_loan_new layout. inflate creates the view tree and hands it to bind, which
 * resolves fourteen required descendants by ID and passes them, with the ConstraintLayout root, to
 * the constructor. The fields come in fast and large groups, each with a layout, a more layout, a
 * more image, a more text and a recycler, alongside loading, refresh and empty views. A missing ID
 * aborts binding with a NullPointerException, so callers never receive a partly filled binding.
 */
package com.tallelia.loan.databinding;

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
 * Holds no logic beyond lookup. Every field is final and public, so callers read views directly
 * instead of searching the tree again.
 */
public final class FragLoanNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView fastMoreImage;

  @NonNull
  public final ImageView largeMoreImage;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout fastLayout;

  @NonNull
  public final LinearLayout fastMoreLayout;

  @NonNull
  public final LinearLayout largeLayout;

  @NonNull
  public final LinearLayout largeMoreLayout;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView fastRecyclerView;

  @NonNull
  public final RecyclerView largeRecyclerView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView fastMoreText;

  @NonNull
  public final TextView largeMoreText;

  /**
   * Assumes non-null views. The argument order must match the call in bind exactly: many
   * neighbouring parameters share a type, so a swap would still compile and bind the wrong view.
   */
  public FragLoanNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fastMoreImage, @NonNull ImageView largeMoreImage,
      @NonNull ImageView loadingImage, @NonNull LinearLayout fastLayout,
      @NonNull LinearLayout fastMoreLayout, @NonNull LinearLayout largeLayout,
      @NonNull LinearLayout largeMoreLayout, @NonNull LinearLayout loadingLayout,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView fastRecyclerView,
      @NonNull RecyclerView largeRecyclerView, @NonNull TextView emptyText,
      @NonNull TextView fastMoreText, @NonNull TextView largeMoreText) {
    this.rootView = rootView;
    this.fastMoreImage = fastMoreImage;
    this.largeMoreImage = largeMoreImage;
    this.loadingImage = loadingImage;
    this.fastLayout = fastLayout;
    this.fastMoreLayout = fastMoreLayout;
    this.largeLayout = largeLayout;
    this.largeMoreLayout = largeMoreLayout;
    this.loadingLayout = loadingLayout;
    this.refreshLayout = refreshLayout;
    this.fastRecyclerView = fastRecyclerView;
    this.largeRecyclerView = largeRecyclerView;
    this.emptyText = emptyText;
    this.fastMoreText = fastMoreText;
    this.largeMoreText = largeMoreText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragLoanNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragLoanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater so this call always returns the layout root. Passing
    // true here would make inflate return parent instead.
    View root = inflater.inflate(R.layout.frag_loan_new, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws a NullPointerException
      // before any binding is tried.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragLoanNewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block serves as an early exit. Any failed lookup breaks straight to the error
    // code after the block, skipping the constructor call.
    missingId: {
      id = R.id.iv_fastMore;
      ImageView fastMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (fastMoreImage == null) {
        break missingId;
      }

      id = R.id.iv_largeMore;
      ImageView largeMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (largeMoreImage == null) {
        break missingId;
      }

      // R.id.iv_loading, ll_loading and refreshLayout are app-wide constants also used by other
      // bindings here. The search is limited to this rootView, so a view with the same ID in
      // another tree is never picked up.
      id = R.id.iv_loading;
      ImageView loadingImage = ViewBindings.findChildViewById(rootView, id);
      if (loadingImage == null) {
        break missingId;
      }

      id = R.id.ll_fast;
      LinearLayout fastLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastLayout == null) {
        break missingId;
      }

      id = R.id.ll_fastMore;
      LinearLayout fastMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (fastMoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_large;
      LinearLayout largeLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeLayout == null) {
        break missingId;
      }

      id = R.id.ll_largeMore;
      LinearLayout largeMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (largeMoreLayout == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_fast;
      RecyclerView fastRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fastRecyclerView == null) {
        break missingId;
      }

      id = R.id.rv_large;
      RecyclerView largeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (largeRecyclerView == null) {
        break missingId;
      }

      // Example: with every view present except tv_empty, eleven lookups succeed. The twelfth
      // returns null with id already set to R.id.tv_empty, and that name appears in the message.
      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.tv_fastMore;
      TextView fastMoreText = ViewBindings.findChildViewById(rootView, id);
      if (fastMoreText == null) {
        break missingId;
      }

      id = R.id.tv_largeMore;
      TextView largeMoreText = ViewBindings.findChildViewById(rootView, id);
      if (largeMoreText == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only now, so a root of the wrong type surfaces as a
      // ClassCastException after all fourteen children have been found.
      return new FragLoanNewBinding((ConstraintLayout) rootView, fastMoreImage, largeMoreImage,
          loadingImage, fastLayout, fastMoreLayout, largeLayout, largeMoreLayout, loadingLayout,
          refreshLayout, fastRecyclerView, largeRecyclerView, emptyText, fastMoreText,
          largeMoreText);
    }
    // id still holds the key of the failed lookup, so getResourceName yields its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
