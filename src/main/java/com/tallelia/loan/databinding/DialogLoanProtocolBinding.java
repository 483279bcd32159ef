/*
 * Binds the dialog_loan_protocol layout: a root LinearLayout, a MyRecyclerView and a TextView.
 * inflate creates the tree, and bind fetches dialogRv then dialogSure by id. It throws with the
 * resource name of the first one not found.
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
import com.tallelia.loan.view.MyRecyclerView;

public final class DialogLoanProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MyRecyclerView dialogRv;

  @NonNull
  public final TextView dialogSure;

  /**
   * Stores the root and both children without validation.
   */
  public DialogLoanProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView dialogRv, @NonNull TextView dialogSure) {
    this.rootView = rootView;
    this.dialogRv = dialogRv;
    this.dialogSure = dialogSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoanProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoanProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's root; a true attachToParent then adds it to
    // parent, which must not be null.
    View root = inflater.inflate(R.layout.dialog_loan_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoanProtocolBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_rv;
      // The assignment casts to MyRecyclerView, so a dialog_rv of another view type throws
      // ClassCastException instead of the missing-view error.
      MyRecyclerView dialogRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRv == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      return new DialogLoanProtocolBinding((LinearLayout) rootView, dialogRv, dialogSure);
    }
    // Example: if dialog_rv exists but dialog_sure does not, id is dialog_sure when control leaves
    // the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
