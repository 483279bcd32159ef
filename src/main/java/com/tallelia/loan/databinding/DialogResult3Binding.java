/*
 * Binds the dialog_result3 layout, pairing its LinearLayout root with two TextViews found by ID.
 * inflate creates the view tree from the layout and passes its root to bind, which either returns
 * a complete binding or throws when a required view is missing.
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

public final class DialogResult3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView dialogSecond;

  public DialogResult3Binding(@NonNull LinearLayout rootView, @NonNull TextView dialogClose,
      @NonNull TextView dialogSecond) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogSecond = dialogSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResult3Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root; equivalent to the three-argument overload with a null parent and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResult3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_result3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResult3Binding bind(@NonNull View rootView) {
    int id;
    // dialog_close is checked before dialog_second, so when both are absent the exception names
    // dialog_close.
    missingId: {
      id = R.id.dialog_close;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_second;
      TextView dialogSecond = ViewBindings.findChildViewById(rootView, id);
      if (dialogSecond == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's root element to be one; otherwise
      // ClassCastException is thrown instead of a binding.
      return new DialogResult3Binding((LinearLayout) rootView, dialogClose, dialogSecond);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
