/*
 * Binds the dialog_exit_form layout: a root LinearLayout with TextViews dialogDes, dialogGoOn and
 * dialogLeave. inflate builds the tree and passes its root to bind, which looks the three up by id
 * and throws, naming the first one not found.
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

public final class DialogExitFormBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogDes;

  @NonNull
  public final TextView dialogGoOn;

  @NonNull
  public final TextView dialogLeave;

  /**
   * Assigns the views without checks; the fields are final, so a binding never points at other
   * views after construction.
   */
  public DialogExitFormBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogDes,
      @NonNull TextView dialogGoOn, @NonNull TextView dialogLeave) {
    this.rootView = rootView;
    this.dialogDes = dialogDes;
    this.dialogGoOn = dialogGoOn;
    this.dialogLeave = dialogLeave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the root detached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned root as the layout's own root; addView then attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitFormBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_des;
      TextView dialogDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogDes == null) {
        break missingId;
      }

      id = R.id.dialog_goOn;
      TextView dialogGoOn = ViewBindings.findChildViewById(rootView, id);
      if (dialogGoOn == null) {
        break missingId;
      }

      id = R.id.dialog_leave;
      TextView dialogLeave = ViewBindings.findChildViewById(rootView, id);
      if (dialogLeave == null) {
        break missingId;
      }

      return new DialogExitFormBinding((LinearLayout) rootView, dialogDes, dialogGoOn, dialogLeave);
    }
    // id holds the first id not found, e.g. dialog_goOn if only dialog_des exists; getResourceName
    // turns it into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
