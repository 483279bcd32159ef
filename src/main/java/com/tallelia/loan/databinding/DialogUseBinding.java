/*
 * Wraps the dialog_use layout, a LinearLayout root with four required TextViews. The inflate
 * methods build the layout and pass the root to bind, which finds each TextView in order and
 * builds the object only if all four are present. If one is missing, bind throws instead of
 * returning a partly filled object.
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

public final class DialogUseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView dialogTv1;

  @NonNull
  public final TextView dialogTv2;

  @NonNull
  public final TextView dialogTv3;

  @NonNull
  public final TextView dialogTv4;

  /**
   * Stores the views without checks; only bind ensures that each one exists.
   */
  public DialogUseBinding(@NonNull LinearLayout root, @NonNull TextView dialogTv1,
      @NonNull TextView dialogTv2, @NonNull TextView dialogTv3, @NonNull TextView dialogTv4) {
    this.root = root;
    this.dialogTv1 = dialogTv1;
    this.dialogTv2 = dialogTv2;
    this.dialogTv3 = dialogTv3;
    this.dialogTv4 = dialogTv4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens below, and a
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.dialog_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run from dialog_tv1 to dialog_tv4, so when several are missing, the error
      // names the lowest-numbered one.
      id = R.id.dialog_tv1;
      TextView dialogTv1 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTv1 == null) {
        break missingId;
      }

      id = R.id.dialog_tv2;
      TextView dialogTv2 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTv2 == null) {
        break missingId;
      }

      id = R.id.dialog_tv3;
      TextView dialogTv3 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTv3 == null) {
        break missingId;
      }

      id = R.id.dialog_tv4;
      TextView dialogTv4 = ViewBindings.findChildViewById(rootView, id);
      if (dialogTv4 == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogUseBinding((LinearLayout) rootView, dialogTv1, dialogTv2, dialogTv3,
          dialogTv4);
    }
    // If dialog_tv3 is absent, dialog_tv1 and dialog_tv2 have already passed, id still holds
    // R.id.dialog_tv3, and the message names it in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
