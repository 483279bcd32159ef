/*
 * Gives typed access to the views of the aty_logoff layout. inflate builds the tree and passes its
 * root to bind. bind looks up six required children by ID and either builds the binding through
 * the constructor or throws a NullPointerException naming the first ID not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

public final class AtyLogoffBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivTwo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Stores the views as given without checks; bind is the path that ensures none is null.
   */
  public AtyLogoffBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLoading,
      @NonNull ImageView ivOne, @NonNull ImageView ivTwo, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llLoading, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivOne = ivOne;
    this.ivTwo = ivTwo;
    this.llBack = llBack;
    this.llLoading = llLoading;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when attachToParent is true, which
    // then needs a non-null parent. Either way bind receives the same root.
    View root = inflater.inflate(R.layout.aty_logoff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyLogoffBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run in this order, so with iv_loading and tv_confirm both absent the message names
      // iv_loading.
      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = ViewBindings.findChildViewById(rootView, id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = ViewBindings.findChildViewById(rootView, id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Reached only after all six views were found.
      return new AtyLogoffBinding((ConstraintLayout) rootView, ivLoading, ivOne, ivTwo, llBack,
          llLoading, tvConfirm);
    }
    // id keeps the value of the failing lookup, and getResourceName expands it to the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
