/*
 * Binds the aty_record_three layout to typed final fields, including four LastInputEditText
 * inputs. inflate inflates the layout and hands the root to bind, which looks up thirteen children
 * by ID in a fixed order. bind passes them to the constructor, or throws naming the first ID not
 * found. getRoot returns the ConstraintLayout root.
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
import com.tallelia.loan.view.LastInputEditText;

public final class AtyRecordThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView des1;

  @NonNull
  public final LinearLayout des2;

  /**
   * Typed as LastInputEditText, so the layout's view with this ID must be that class; the generic
   * result of findChildViewById is cast on assignment, and a different class fails with
   * ClassCastException.
   */
  @NonNull
  public final LastInputEditText et11;

  @NonNull
  public final LastInputEditText et12;

  @NonNull
  public final LastInputEditText et14;

  @NonNull
  public final LastInputEditText et9;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View viewStatus;

  /**
   * Stores each view as given; bind calls it only once all thirteen lookups have succeeded.
   */
  public AtyRecordThreeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView des1,
      @NonNull LinearLayout des2, @NonNull LastInputEditText et11, @NonNull LastInputEditText et12,
      @NonNull LastInputEditText et14, @NonNull LastInputEditText et9, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llLoading, @NonNull TextView tv10,
      @NonNull TextView tv13, @NonNull TextView tvNext, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.des1 = des1;
    this.des2 = des2;
    this.et11 = et11;
    this.et12 = et12;
    this.et14 = et14;
    this.et9 = et9;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.llLoading = llLoading;
    this.tv10 = tv10;
    this.tv13 = tv13;
    this.tvNext = tvNext;
    this.viewStatus = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyRecordThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyRecordThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root, not parent; parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.aty_record_three, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root holding every ID below; a wrong root type throws
   * ClassCastException and a missing child throws NullPointerException.
   */
  @NonNull
  public static AtyRecordThreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // A failed check breaks out of this block with id still set to that check's ID.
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

      // The checks run et11, et12, et14, then et9, so with et9 and et12 both missing the error
      // names et12.
      id = R.id.et11;
      LastInputEditText et11 = ViewBindings.findChildViewById(rootView, id);
      if (et11 == null) {
        break missingId;
      }

      id = R.id.et12;
      LastInputEditText et12 = ViewBindings.findChildViewById(rootView, id);
      if (et12 == null) {
        break missingId;
      }

      id = R.id.et14;
      LastInputEditText et14 = ViewBindings.findChildViewById(rootView, id);
      if (et14 == null) {
        break missingId;
      }

      id = R.id.et9;
      LastInputEditText et9 = ViewBindings.findChildViewById(rootView, id);
      if (et9 == null) {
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

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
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

      // Reached only when every lookup found a view; the cast here is where a non-ConstraintLayout
      // root fails.
      return new AtyRecordThreeBinding((ConstraintLayout) rootView, des1, des2, et11, et12, et14,
          et9, ivLoading, llBack, llLoading, tv10, tv13, tvNext, viewStatus);
    }
    // Converts the failing ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
