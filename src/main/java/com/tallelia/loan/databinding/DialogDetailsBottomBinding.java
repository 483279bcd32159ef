/*
 * Gives typed access to the eight required views of the dialog_details_bottom layout, under a
 * LinearLayout root: seven TextViews and one ImageView. Both inflate overloads create the tree
 * from that layout and call bind, which can also be used on a tree inflated elsewhere. bind
 * searches for each child by ID in a fixed order and builds the holder only after all are found.
 * If any is missing it throws with that view's resource name, and views later in the order are not
 * searched.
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

public final class DialogDetailsBottomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogAmount;

  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final TextView dialogDetails;

  @NonNull
  public final TextView dialogRate;

  @NonNull
  public final TextView dialogRateDes;

  @NonNull
  public final TextView dialogTerm;

  @NonNull
  public final TextView dialogWithdraw;

  @NonNull
  public final TextView firstTrial;

  /**
   * Stores the eight views and the root without checking them; bind is the path that guarantees
   * they exist.
   */
  public DialogDetailsBottomBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogAmount, @NonNull ImageView dialogClose,
      @NonNull TextView dialogDetails, @NonNull TextView dialogRate,
      @NonNull TextView dialogRateDes, @NonNull TextView dialogTerm,
      @NonNull TextView dialogWithdraw, @NonNull TextView firstTrial) {
    this.rootView = rootView;
    this.dialogAmount = dialogAmount;
    this.dialogClose = dialogClose;
    this.dialogDetails = dialogDetails;
    this.dialogRate = dialogRate;
    this.dialogRateDes = dialogRateDes;
    this.dialogTerm = dialogTerm;
    this.dialogWithdraw = dialogWithdraw;
    this.firstTrial = firstTrial;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root has no layout params from a container.
   */
  @NonNull
  public static DialogDetailsBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is kept from attaching so it returns this layout's root; a given parent only
   * supplies layout params here. Attaching follows by hand, and then parent must not be null.
   */
  @NonNull
  public static DialogDetailsBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_details_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step records its ID in id before the search, so on a miss the exception reports that
   * view. For example, if dialog_rateDes is absent, the first four lookups succeed, id is
   * R.id.dialog_rateDes, and its name appears in the message.
   */
  @NonNull
  public static DialogDetailsBottomBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // Leaving the block by break skips the return below and reaches the throw; all eight lookups
    // must succeed for the holder to be built.
    missingId: {
      id = R.id.dialog_amount;
      TextView dialogAmount = ViewBindings.findChildViewById(rootView, id);
      if (dialogAmount == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      ImageView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_details;
      TextView dialogDetails = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetails == null) {
        break missingId;
      }

      id = R.id.dialog_rate;
      TextView dialogRate = ViewBindings.findChildViewById(rootView, id);
      if (dialogRate == null) {
        break missingId;
      }

      id = R.id.dialog_rateDes;
      TextView dialogRateDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogRateDes == null) {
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

      id = R.id.firstTrial;
      TextView firstTrial = ViewBindings.findChildViewById(rootView, id);
      if (firstTrial == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException.
      return new DialogDetailsBottomBinding((LinearLayout) rootView, dialogAmount, dialogClose,
          dialogDetails, dialogRate, dialogRateDes, dialogTerm, dialogWithdraw, firstTrial);
    }
    // Turns the missing numeric ID into its package:type/name string so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
