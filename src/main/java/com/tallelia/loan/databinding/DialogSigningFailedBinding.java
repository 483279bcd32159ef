/*
 * Binds the dialog_signing_failed layout, wrapping its LinearLayout root and the single
 * dialog_know TextView. inflate builds the root from the layout resource and bind finds the
 * TextView under it, throwing if the layout lacks it.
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

public final class DialogSigningFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogKnow;

  public DialogSigningFailedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogKnow) {
    this.rootView = rootView;
    this.dialogKnow = dialogKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigningFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigningFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the root, not the parent, is bound; a requested
    // attach is done with addView next.
    View root = inflater.inflate(R.layout.dialog_signing_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigningFailedBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view the labelled block has one exit: either dialog_know is found and
    // a binding is returned, or the code below reports dialog_know as missing.
    missingId: {
      id = R.id.dialog_know;
      TextView dialogKnow = ViewBindings.findChildViewById(rootView, id);
      if (dialogKnow == null) {
        break missingId;
      }

      return new DialogSigningFailedBinding((LinearLayout) rootView, dialogKnow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
