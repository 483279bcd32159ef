/*
 * Wraps the dialog_choose layout, a LinearLayout root with three required TextViews. Both inflate
 * overloads build the tree and defer to bind, which looks up the three texts by ID in order and
 * returns a holder only if all exist. A missing one makes bind throw with that view's resource
 * name, and the final fields keep the holder bound to one tree.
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

public final class DialogChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogAlbum;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogPic;

  /**
   * Stores the views unchecked; presence is checked only in bind.
   */
  public DialogChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogAlbum,
      @NonNull TextView dialogCancel, @NonNull TextView dialogPic) {
    this.rootView = rootView;
    this.dialogAlbum = dialogAlbum;
    this.dialogCancel = dialogCancel;
    this.dialogPic = dialogPic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach so bind sees the layout's root rather than the parent;
   * attaching, when asked, happens after, and then parent must be non-null.
   */
  @NonNull
  public static DialogChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // id holds the ID of the lookup in progress, so a break leaves it naming the missing view; for
    // example, a missing dialog_cancel gives a message with that name and dialog_pic is never
    // searched.
    missingId: {
      id = R.id.dialog_album;
      TextView dialogAlbum = ViewBindings.findChildViewById(rootView, id);
      if (dialogAlbum == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_pic;
      TextView dialogPic = ViewBindings.findChildViewById(rootView, id);
      if (dialogPic == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new DialogChooseBinding((LinearLayout) rootView, dialogAlbum, dialogCancel, dialogPic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
