/*
 * Binds the dialog_have_product layout: a root LinearLayout holding seven TextViews and three
 * ImageViews (dialogClose, dialogLogo, dialogNull). inflate produces the tree and calls bind. bind
 * resolves the ten children by id in declaration order, each into the type its field declares,
 * then constructs the holder. The first id that yields no view stops the remaining lookups and
 * raises an exception. All references are final and belong to the one inflated tree.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

public final class DialogHaveProductBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogAmount;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView dialogLogo;

  @NonNull
  public final TextView dialogName;

  @NonNull
  public final ImageView dialogNull;

  @NonNull
  public final TextView dialogOffer;

  @NonNull
  public final TextView dialogQuota;

  @NonNull
  public final TextView dialogRate;

  @NonNull
  public final TextView dialogTerm;

  @NonNull
  public final TextView dialogWithdraw;

  /**
   * Plain assignment of ten views; swapping two arguments of the same type still compiles but
   * binds the wrong views.
   */
  public DialogHaveProductBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogAmount,
      @NonNull ImageView dialogClose, @NonNull ImageView dialogLogo, @NonNull TextView dialogName,
      @NonNull ImageView dialogNull, @NonNull TextView dialogOffer, @NonNull TextView dialogQuota,
      @NonNull TextView dialogRate, @NonNull TextView dialogTerm,
      @NonNull TextView dialogWithdraw) {
    this.rootView = rootView;
    this.dialogAmount = dialogAmount;
    this.dialogClose = dialogClose;
    this.dialogLogo = dialogLogo;
    this.dialogName = dialogName;
    this.dialogNull = dialogNull;
    this.dialogOffer = dialogOffer;
    this.dialogQuota = dialogQuota;
    this.dialogRate = dialogRate;
    this.dialogTerm = dialogTerm;
    this.dialogWithdraw = dialogWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHaveProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attachToParent false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHaveProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps root pointing at the dialog's own
    // LinearLayout; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.dialog_have_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHaveProductBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_amount;
      TextView dialogAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogAmount == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      // findChildViewById returns the view cast to the variable's type, so a dialog_close that is
      // not an ImageView throws ClassCastException here rather than yielding null.
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_logo;
      ImageView dialogLogo = ViewBindings.findChildViewById(rootView, id);
      if (dialogLogo == null) {
        break missingId;
      }

      id = R.id.dialog_name;
      TextView dialogName = ViewBindings.findChildViewById(rootView, id);
      if (dialogName == null) {
        break missingId;
      }

      id = R.id.dialog_null;
      ImageView dialogNull = ViewBindings.findChildViewById(rootView, id);
      if (dialogNull == null) {
        break missingId;
      }

      id = R.id.dialog_offer;
      TextView dialogOffer = ViewBindings.findChildViewById(rootView, id);
      if (dialogOffer == null) {
        break missingId;
      }

      id = R.id.dialog_quota;
      TextView dialogQuota = ViewBindings.findChildViewById(rootView, id);
      if (dialogQuota == null) {
        break missingId;
      }

      id = R.id.dialog_rate;
      TextView dialogRate = ViewBindings.findChildViewById(rootView, id);
      if (dialogRate == null) {
        break missingId;
      }

      id = R.id.dialog_term;
      TextView dialogTerm = ViewBindings.findChildViewById(rootView, id);
      if (dialogTerm == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw;
      TextView dialogWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdraw == null) {
        break missingId;
      }

      // All ten lookups succeeded; the LinearLayout cast on rootView is the last check and throws
      // ClassCastException for any other root type.
      return new DialogHaveProductBinding((LinearLayout) rootView, dialogAmount, dialogClose,
          dialogLogo, dialogName, dialogNull, dialogOffer, dialogQuota, dialogRate, dialogTerm,
          dialogWithdraw);
    }
    // Example: if dialog_amount through dialog_offer are present but dialog_quota is missing, id
    // ends at dialog_quota, and only that name is reported even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
