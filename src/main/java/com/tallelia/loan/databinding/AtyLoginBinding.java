/*
 * Holds typed references to the views of the aty_login layout, so callers can reach them without
 * repeated lookups. inflate builds the view tree from that layout and hands the root to bind. bind
 * finds each required child by ID and passes them all to the constructor, or throws a
 * NullPointerException naming the first one absent. The fields are final and set once in the
 * constructor, so a binding stays tied to the one tree it was built from.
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
import com.tallelia.loan.view.LastInputEditText;

public final class AtyLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final LastInputEditText etCode;

  @NonNull
  public final LastInputEditText etPhone;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivTopBac;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMyClick;

  @NonNull
  public final TextView tvOneKey;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Takes views already located and checks nothing itself, so the non-null guarantee of each field
   * rests on bind or on the caller.
   */
  public AtyLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull LastInputEditText etCode, @NonNull LastInputEditText etPhone,
      @NonNull ImageView ivLoading, @NonNull ImageView ivTopBac, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llProtocol,
      @NonNull TextView tvGetCode, @NonNull TextView tvLogin, @NonNull TextView tvMyClick,
      @NonNull TextView tvOneKey, @NonNull TextView tvProtocol) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivLoading = ivLoading;
    this.ivTopBac = ivTopBac;
    this.llBack = llBack;
    this.llLoading = llLoading;
    this.llProtocol = llProtocol;
    this.tvGetCode = tvGetCode;
    this.tvLogin = tvLogin;
    this.tvMyClick = tvMyClick;
    this.tvOneKey = tvOneKey;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so layout attributes on the root that need
    // a parent's layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching and adds the root by hand afterwards, so bind sees the
    // same root whether or not it is attached; a given parent still supplies layout params. When
    // attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.aty_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyLoginBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one leaves the block and its ID is reported.
    int id;
    missingId: {
      // The order here sets which ID is reported when several are missing: with both cb_selected
      // and et_code absent, the block leaves at the first check and the message names cb_selected.
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.et_code;
      LastInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      LastInputEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_topBac;
      ImageView ivTopBac = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBac == null) {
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

      id = R.id.tv_getCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_myClick;
      TextView tvMyClick = ViewBindings.findChildViewById(rootView, id);
      if (tvMyClick == null) {
        break missingId;
      }

      id = R.id.tv_oneKey;
      TextView tvOneKey = ViewBindings.findChildViewById(rootView, id);
      if (tvOneKey == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view; the root cast happens here, after
      // every child check.
      return new AtyLoginBinding((ConstraintLayout) rootView, cbSelected, etCode, etPhone,
          ivLoading, ivTopBac, llBack, llLoading, llProtocol, tvGetCode, tvLogin, tvMyClick,
          tvOneKey, tvProtocol);
    }
    // id still holds the value of the failed lookup. getResourceName expands it into the
    // resource's full name (package, type and entry), which becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
