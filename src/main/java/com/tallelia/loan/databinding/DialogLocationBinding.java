/*
 * Binds the dialog_location layout: a root LinearLayout with two TextViews, dialogClose and
 * dialogLocation. Both inflate overloads end in bind, which looks the pair up by id and throws,
 * naming the first that is absent.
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

public final class DialogLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView dialogLocation;

  /**
   * Assigns the three views; no checks are made here.
   */
  public DialogLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogClose,
      @NonNull TextView dialogLocation) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogLocation = dialogLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind sees the layout root; the explicit addView afterwards needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_close;
      // Here dialog_close is bound as a TextView, while dialog_have_product binds the same id as
      // an ImageView; each binding casts to its own layout's type.
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_location;
      TextView dialogLocation = ViewBindings.findChildViewById(rootView, id);
      if (dialogLocation == null) {
        break missingId;
      }

      return new DialogLocationBinding((LinearLayout) rootView, dialogClose, dialogLocation);
    }
    // Reached with id set to the lookup that failed, e.g. dialog_location when only dialog_close
    // is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
