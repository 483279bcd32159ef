/*
 * Wraps the dialog_what layout, a LinearLayout root with three required TextViews and one
 * ImageView. The inflate methods build the layout and pass the root to bind, which finds each
 * child in turn and calls the constructor only after all four are found. If one is missing, bind
 * throws and names it, so callers never get a null field.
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

public final class DialogWhatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView dialogDes;

  @NonNull
  public final ImageView dialogIv;

  @NonNull
  public final TextView dialogTips;

  /**
   * Stores the views without checking them; bind is the path that finds and checks them first.
   */
  public DialogWhatBinding(@NonNull LinearLayout root, @NonNull TextView dialogClose,
      @NonNull TextView dialogDes, @NonNull ImageView dialogIv, @NonNull TextView dialogTips) {
    this.root = root;
    this.dialogClose = dialogClose;
    this.dialogDes = dialogDes;
    this.dialogIv = dialogIv;
    this.dialogTips = dialogTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogWhatBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the view tree with no parent, so the root is unattached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWhatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation gets the parent for layout params, but attaching is done by hand below; passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_what, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWhatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.dialog_close;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_des;
      TextView dialogDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogDes == null) {
        break missingId;
      }

      id = R.id.dialog_iv;
      ImageView dialogIv = ViewBindings.findChildViewById(rootView, id);
      if (dialogIv == null) {
        break missingId;
      }

      id = R.id.dialog_tips;
      TextView dialogTips = ViewBindings.findChildViewById(rootView, id);
      if (dialogTips == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException rather than
      // the missing-view error.
      return new DialogWhatBinding((LinearLayout) rootView, dialogClose, dialogDes, dialogIv,
          dialogTips);
    }
    // The break leaves id at the first id not found, so a missing dialog_iv is reported even if
    // dialog_tips is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
