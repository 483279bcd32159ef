/*
 * Binds the dialog_granted layout: a root LinearLayout with grantedAgree, grantedDes1 through
 * grantedDes4 and grantedDisagree. inflate creates the tree, and bind collects all six children by
 * id in that order. A layout lacking several of them therefore reports only the first in that
 * order.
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

public final class DialogGrantedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView grantedAgree;

  @NonNull
  public final TextView grantedDes1;

  @NonNull
  public final TextView grantedDes2;

  @NonNull
  public final TextView grantedDes3;

  @NonNull
  public final TextView grantedDes4;

  @NonNull
  public final TextView grantedDisagree;

  /**
   * Assigns the seven views in argument order; nothing checks that they belong to the same tree.
   */
  public DialogGrantedBinding(@NonNull LinearLayout rootView, @NonNull TextView grantedAgree,
      @NonNull TextView grantedDes1, @NonNull TextView grantedDes2, @NonNull TextView grantedDes3,
      @NonNull TextView grantedDes4, @NonNull TextView grantedDisagree) {
    this.rootView = rootView;
    this.grantedAgree = grantedAgree;
    this.grantedDes1 = grantedDes1;
    this.grantedDes2 = grantedDes2;
    this.grantedDes3 = grantedDes3;
    this.grantedDes4 = grantedDes4;
    this.grantedDisagree = grantedDisagree;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGrantedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: with no parent, no layout params come from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGrantedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when attachToParent is true, then added explicitly. So
    // the method always binds the dialog root rather than parent. A null parent with true throws
    // at addView.
    View root = inflater.inflate(R.layout.dialog_granted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGrantedBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.granted_agree;
      TextView grantedAgree = ViewBindings.findChildViewById(rootView, id);
      if (grantedAgree == null) {
        break missingId;
      }

      id = R.id.granted_des1;
      TextView grantedDes1 = ViewBindings.findChildViewById(rootView, id);
      if (grantedDes1 == null) {
        break missingId;
      }

      id = R.id.granted_des2;
      TextView grantedDes2 = ViewBindings.findChildViewById(rootView, id);
      if (grantedDes2 == null) {
        break missingId;
      }

      id = R.id.granted_des3;
      TextView grantedDes3 = ViewBindings.findChildViewById(rootView, id);
      if (grantedDes3 == null) {
        break missingId;
      }

      id = R.id.granted_des4;
      TextView grantedDes4 = ViewBindings.findChildViewById(rootView, id);
      if (grantedDes4 == null) {
        break missingId;
      }

      id = R.id.granted_disagree;
      TextView grantedDisagree = ViewBindings.findChildViewById(rootView, id);
      if (grantedDisagree == null) {
        break missingId;
      }

      // Only reached after six non-null lookups; a root other than a LinearLayout makes the cast
      // throw ClassCastException instead of the missing-view error.
      return new DialogGrantedBinding((LinearLayout) rootView, grantedAgree, grantedDes1,
          grantedDes2, grantedDes3, grantedDes4, grantedDisagree);
    }
    // Example: with granted_des3 absent, the checks for agree, des1 and des2 pass, id is left at
    // granted_des3, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
