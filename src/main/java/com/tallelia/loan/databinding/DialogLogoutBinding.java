/*
 * Binds the dialog_logout layout: a root LinearLayout with TextViews outCancel, outSure and
 * outTips. inflate builds the tree and passes the root to bind. bind resolves the three ids in
 * that order and either returns the holder or throws, naming the first missing id.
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

public final class DialogLogoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView outCancel;

  @NonNull
  public final TextView outSure;

  @NonNull
  public final TextView outTips;

  /**
   * Stores the given views as final fields without validation.
   */
  public DialogLogoutBinding(@NonNull LinearLayout rootView, @NonNull TextView outCancel,
      @NonNull TextView outSure, @NonNull TextView outTips) {
    this.rootView = rootView;
    this.outCancel = outCancel;
    this.outSure = outSure;
    this.outTips = outTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so the returned root is the LinearLayout itself;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLogoutBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.out_cancel;
      TextView outCancel = ViewBindings.findChildViewById(rootView, id);
      if (outCancel == null) {
        break missingId;
      }

      id = R.id.out_sure;
      TextView outSure = ViewBindings.findChildViewById(rootView, id);
      if (outSure == null) {
        break missingId;
      }

      id = R.id.out_tips;
      TextView outTips = ViewBindings.findChildViewById(rootView, id);
      if (outTips == null) {
        break missingId;
      }

      // All three found; the cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogLogoutBinding((LinearLayout) rootView, outCancel, outSure, outTips);
    }
    // Example: out_cancel and out_sure are found but out_tips is missing, so id is out_tips and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
