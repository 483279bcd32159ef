/*
 * Binds the dialog_e_sign layout to typed fields: its root LinearLayout and five child views.
 * Either inflate overload inflates the layout and passes the root to bind. bind finds each child
 * by id in a fixed order and builds the holder, or throws if one is absent. bind can also wrap a
 * view that was inflated elsewhere.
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

public final class DialogESignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogAgree;

  @NonNull
  public final LinearLayout dialogContainer;

  @NonNull
  public final TextView dialogDes;

  @NonNull
  public final TextView dialogNo;

  @NonNull
  public final TextView dialogTitleName;

  /**
   * Stores the views as given, with no checks; only bind ensures they were all found under one
   * root.
   */
  public DialogESignBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogAgree,
      @NonNull LinearLayout dialogContainer, @NonNull TextView dialogDes, @NonNull TextView dialogNo,
      @NonNull TextView dialogTitleName) {
    this.rootView = rootView;
    this.dialogAgree = dialogAgree;
    this.dialogContainer = dialogContainer;
    this.dialogDes = dialogDes;
    this.dialogNo = dialogNo;
    this.dialogTitleName = dialogTitleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogESignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogESignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a non-null parent only supplies layout params. Attaching
    // happens below so that bind receives the layout's root, not the parent. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_e_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogESignBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_agree;
      TextView dialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgree == null) {
        break missingId;
      }

      id = R.id.dialog_container;
      LinearLayout dialogContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogContainer == null) {
        break missingId;
      }

      id = R.id.dialog_des;
      TextView dialogDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogDes == null) {
        break missingId;
      }

      id = R.id.dialog_no;
      TextView dialogNo = ViewBindings.findChildViewById(rootView, id);
      if (dialogNo == null) {
        break missingId;
      }

      id = R.id.dialog_titleName;
      TextView dialogTitleName = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleName == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new DialogESignBinding((LinearLayout) rootView, dialogAgree, dialogContainer, dialogDes,
          dialogNo, dialogTitleName);
    }
    // Example: if dialog_agree is found but dialog_container is not, id still holds
    // dialog_container, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
