/*
 * Binds the aty_record_two layout to typed final fields. inflate inflates the layout and passes
 * its root to bind, which looks up ten children by ID in a fixed order. bind then builds the
 * binding, or throws naming the first ID it cannot find. getRoot returns the ConstraintLayout
 * root.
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

public final class AtyRecordTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView des1;

  @NonNull
  public final LinearLayout des2;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View viewStatus;

  /**
   * Stores the views unchecked; bind calls it only after all ten lookups succeed.
   */
  public AtyRecordTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des1,
      @NonNull LinearLayout des2, @NonNull ImageView ivLoading, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llLoading, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tvNext, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.des1 = des1;
    this.des2 = des2;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.llLoading = llLoading;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvNext = tvNext;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyRecordTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyRecordTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root that bind needs; a non-null parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.aty_record_two, parent, false);
    // When true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be a ConstraintLayout and contain all ten IDs below; the first absent one is
   * reported.
   */
  @NonNull
  public static AtyRecordTwoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // Each failed lookup breaks out here with id holding the ID that was not found.
    missingId: {
      id = R.id.des1;
      TextView des1 = ViewBindings.findChildViewById(rootView, id);
      if (des1 == null) {
        break missingId;
      }

      id = R.id.des2;
      LinearLayout des2 = ViewBindings.findChildViewById(rootView, id);
      if (des2 == null) {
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

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      // tv6, tv7 and tv8 are checked in that order; with tv7 and tv8 both missing, the message
      // names tv7.
      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The cast happens after every child is found, so a wrong root type surfaces as
      // ClassCastException only when all IDs exist.
      return new AtyRecordTwoBinding((ConstraintLayout) rootView, des1, des2, ivLoading, llBack,
          llLoading, tv6, tv7, tv8, tvNext, viewStatus);
    }
    // Resolves the failing ID to its package:type/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
