/*
 * Wraps the dialog_delete_account layout: a LinearLayout root and three required TextViews.
 * inflate builds the tree from that layout and hands it to bind, which finds each text by ID in a
 * fixed order. bind returns the holder only when all three exist and otherwise throws, naming the
 * first one missing. Fields are final, so the holder keeps pointing at the one tree it was built
 * from.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

public final class DialogDeleteAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogApply;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogThird;

  /**
   * Assigns the views as passed with no checks; bind does the verifying.
   */
  public DialogDeleteAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogApply,
      @NonNull TextView dialogCancel, @NonNull TextView dialogThird) {
    this.rootView = rootView;
    this.dialogApply = dialogApply;
    this.dialogCancel = dialogCancel;
    this.dialogThird = dialogThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * No attaching is requested from the inflater, so bind receives the layout's root; when
   * attachToParent is true the root is added afterwards, which needs a non-null parent.
   */
  @NonNull
  public static DialogDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break here leaves id holding the ID that was just searched for; with dialog_third absent,
    // two lookups succeed and the message names dialog_third.
    missingId: {
      id = R.id.dialog_apply;
      TextView dialogApply = ViewBindings.findChildViewById(rootView, id);
      if (dialogApply == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_third;
      TextView dialogThird = ViewBindings.findChildViewById(rootView, id);
      if (dialogThird == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise this cast throws ClassCastException.
      return new DialogDeleteAccountBinding((LinearLayout) rootView, dialogApply, dialogCancel,
          dialogThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
