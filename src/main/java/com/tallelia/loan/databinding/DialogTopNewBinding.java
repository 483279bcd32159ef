/*
 * Binds the dialog_top_new layout to its LinearLayout root, two TextViews and three ImageViews.
 * inflate builds the view tree from the layout resource, and bind looks up the five child views by
 * ID in declaration order, passing them to the constructor only when all are found. A missing view
 * stops the lookups and throws a NullPointerException naming it, so no partly filled binding is
 * ever created.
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

public final class DialogTopNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogAmount;

  /**
   * Here dialog_close is an ImageView, while DialogResult3Binding binds a TextView under the same
   * ID; the lookup assigns whatever view carries that ID, so this layout must hold an ImageView
   * for it.
   */
  @NonNull
  public final ImageView dialogClose;

  @NonNull
  public final ImageView dialogIv;

  @NonNull
  public final ImageView dialogNull;

  @NonNull
  public final TextView dialogWithdraw;

  public DialogTopNewBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogAmount,
      @NonNull ImageView dialogClose, @NonNull ImageView dialogIv, @NonNull ImageView dialogNull,
      @NonNull TextView dialogWithdraw) {
    this.rootView = rootView;
    this.dialogAmount = dialogAmount;
    this.dialogClose = dialogClose;
    this.dialogIv = dialogIv;
    this.dialogNull = dialogNull;
    this.dialogWithdraw = dialogWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the root itself; attaching, if requested, happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_top_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTopNewBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups, each preceded by setting id; e.g. with dialog_null missing, the first three
    // succeed, dialog_withdraw is never searched, and the message names dialog_null.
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

      id = R.id.dialog_iv;
      ImageView dialogIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIv == null) {
        break missingId;
      }

      id = R.id.dialog_null;
      ImageView dialogNull = ViewBindings.findChildViewById(rootView, id);
      if (dialogNull == null) {
        break missingId;
      }

      id = R.id.dialog_withdraw;
      TextView dialogWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (dialogWithdraw == null) {
        break missingId;
      }

      return new DialogTopNewBinding((LinearLayout) rootView, dialogAmount, dialogClose, dialogIv,
          dialogNull, dialogWithdraw);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
