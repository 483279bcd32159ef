/*
 * Gives typed access to the views of the aty_mandatory_reading layout. inflate turns the layout
 * into a view tree and hands its root to bind. bind finds seven required children by ID and passes
 * them to the constructor, or throws a NullPointerException naming the first one missing. Each
 * binding holds final references to a single tree.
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

public final class AtyMandatoryReadingBinding implements ViewBinding {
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

  public AtyMandatoryReadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView ivLoading, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBottom, @NonNull LinearLayout llLoading, @NonNull TextView tvNext,
      @NonNull TextView tvPrevious) {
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
  public static AtyMandatoryReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyMandatoryReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps bind working on the same root in both
    // cases. When attachToParent is true, the parent must be non-null.
    View root = inflater.inflate(R.layout.aty_mandatory_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyMandatoryReadingBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      // The order here decides which ID is reported: if container and tv_next are both missing,
      // the message names container.
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_previous;
      TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
      if (tvPrevious == null) {
        break missingId;
      }

      // Runs only when every one of the seven lookups succeeded.
      return new AtyMandatoryReadingBinding((ConstraintLayout) rootView, container, ivLoading,
          llBack, llBottom, llLoading, tvNext, tvPrevious);
    }
    // id still holds the failed lookup's value, which getResourceName expands into the full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
