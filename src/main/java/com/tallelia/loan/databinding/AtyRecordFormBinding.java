/*
 * Binds the views of the aty_record_form layout to typed final fields. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up each required child by ID in a
 * fixed order and hands them all to the constructor, or throws naming the first ID it cannot find.
 * The constructor also sets three extra fields to the same view objects as cbSelected, tvFinish
 * and viewStatus instead of looking them up. All fields are final, so an instance keeps the views
 * it was built with for its whole life.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;
import com.tallelia.loan.view.CountDownCircleProgressView;

public final class AtyRecordFormBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast from the view given to bind; getRoot returns it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final CountDownCircleProgressView circleProgress;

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
  public final LinearLayout llProtocol;

  /**
   * Fields tv1 to tv14 are each filled from the child whose ID has the same name in the layout,
   * and bind throws if any of them is absent.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvFinish;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewStatus;

  /** The names RecordFormAty uses for cb_selected, tv_finish and view_status. */
  @NonNull
  public final CheckBox cbAgree;

  /**
   * Same TextView object as tvFinish, assigned in the constructor, so text or visibility set
   * through either field changes the one view.
   */
  @NonNull
  public final TextView tvPercent;

  /**
   * Same View object as viewStatus; no separate lookup backs it, so the layout needs no extra ID
   * for it.
   */
  @NonNull
  public final View viewStatusBar;

  public AtyRecordFormBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull CountDownCircleProgressView circleProgress, @NonNull TextView des1,
      @NonNull LinearLayout des2, @NonNull ImageView ivLoading, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llProtocol, @NonNull TextView tv1,
      @NonNull TextView tv10, @NonNull TextView tv11, @NonNull TextView tv12,
      @NonNull TextView tv13, @NonNull TextView tv14, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull TextView tvFinish,
      @NonNull TextView tvProtocol, @NonNull TextView tvSubmit, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.circleProgress = circleProgress;
    this.des1 = des1;
    this.des2 = des2;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.llLoading = llLoading;
    this.llProtocol = llProtocol;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvFinish = tvFinish;
    this.tvProtocol = tvProtocol;
    this.tvSubmit = tvSubmit;
    this.viewStatus = viewStatus;
    // The three alias fields reuse arguments already stored, so each pair points at one view and
    // the aliases add no lookups.
    this.cbAgree = cbSelected;
    this.tvPercent = tvFinish;
    this.viewStatusBar = viewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static AtyRecordFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it
   * directly.
   */
  @NonNull
  public static AtyRecordFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so inflate returns the layout's own root rather than
    // parent; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.aty_record_form, parent, false);
    // Attaching by hand afterwards keeps root, not parent, as the value passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains these IDs, not only one from inflate; the root must be a
   * ConstraintLayout or the cast below throws ClassCastException.
   */
  @NonNull
  public static AtyRecordFormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to the error below.
    int id;
    // Leaving this labelled block early skips the return and lands on the error code, with id
    // still holding the ID that failed.
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.circleProgress;
      CountDownCircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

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

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Checks run in the listed order, so tv10 is looked up before tv2; if both tv2 and tv10 were
      // missing, the error would name tv10.
      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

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

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned a view.
      return new AtyRecordFormBinding((ConstraintLayout) rootView, cbSelected, circleProgress, des1,
          des2, ivLoading, llBack, llLoading, llProtocol, tv1, tv10, tv11, tv12, tv13, tv14, tv2,
          tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvFinish, tvProtocol, tvSubmit, viewStatus);
    }
    // Turns the numeric ID into its resource name, in package:type/entry form, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view, so a layout that lacks a required ID fails
    // at bind time rather than at a later use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
