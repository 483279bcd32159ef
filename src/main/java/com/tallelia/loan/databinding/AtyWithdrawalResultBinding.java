/*
 * Gives typed access to the thirteen required views of the aty_withdrawal_result layout. The
 * inflate overloads create the tree from that layout and defer to bind, and bind can also be
 * handed a tree that was inflated some other way. bind looks up every child by ID in a fixed order
 * and builds the holder only when all are found; otherwise it throws, naming the first ID that was
 * missing. The root must be a ConstraintLayout, and the final fields keep the holder bound to that
 * single tree.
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

public final class AtyWithdrawalResultBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot hands back this same reference.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivProcess;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llService1;

  @NonNull
  public final LinearLayout llService2;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServicePhone;

  @NonNull
  public final TextView tvView;

  /**
   * Assigns each argument to its field without checking it, so bind is where presence is actually
   * verified.
   */
  public AtyWithdrawalResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLoading, @NonNull ImageView ivLogo, @NonNull ImageView ivProcess,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llLoading,
      @NonNull LinearLayout llService1, @NonNull LinearLayout llService2,
      @NonNull TextView tvDetails, @NonNull TextView tvMoney, @NonNull TextView tvProductName,
      @NonNull TextView tvServiceName, @NonNull TextView tvServicePhone,
      @NonNull TextView tvView) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.ivProcess = ivProcess;
    this.llBack = llBack;
    this.llLoading = llLoading;
    this.llService1 = llService1;
    this.llService2 = llService2;
    this.tvDetails = tvDetails;
    this.tvMoney = tvMoney;
    this.tvProductName = tvProductName;
    this.tvServiceName = tvServiceName;
    this.tvServicePhone = tvServicePhone;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching.
   */
  @NonNull
  public static AtyWithdrawalResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so it returns the layout's own root rather than the
   * parent. The parent, if given, still supplies the root's layout params, and attaching is done
   * by hand afterwards.
   */
  @NonNull
  public static AtyWithdrawalResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_withdrawal_result, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before every lookup, so after a failed one it holds the missing view's ID. For
   * example, if ll_service2 is absent, six lookups succeed first, id is R.id.ll_service2, and the
   * message names that resource.
   */
  @NonNull
  public static AtyWithdrawalResultBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Any break leaves this block early and reaches the exception; only a run where all thirteen
    // lookups succeed gets to the return.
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

      id = R.id.iv_process;
      ImageView ivProcess = ViewBindings.findChildViewById(rootView, id);
      if (ivProcess == null) {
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

      id = R.id.ll_service1;
      LinearLayout llService1 = ViewBindings.findChildViewById(rootView, id);
      if (llService1 == null) {
        break missingId;
      }

      id = R.id.ll_service2;
      LinearLayout llService2 = ViewBindings.findChildViewById(rootView, id);
      if (llService2 == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_productName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_serviceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tv_servicePhone;
      TextView tvServicePhone = ViewBindings.findChildViewById(rootView, id);
      if (tvServicePhone == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root; any other root type throws ClassCastException
      // here.
      return new AtyWithdrawalResultBinding((ConstraintLayout) rootView, ivLoading, ivLogo,
          ivProcess, llBack, llLoading, llService1, llService2, tvDetails, tvMoney, tvProductName,
          tvServiceName, tvServicePhone, tvView);
    }
    // Converts the failing numeric ID to its package:type/name string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
