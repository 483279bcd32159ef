/*
 * Binds the dialog_plan_new layout: inflate builds the view tree from the layout resource, then
 * bind finds a RecyclerView and two TextViews under the root and wraps them with the root
 * LinearLayout. The result has every field non-null, or an exception names the first missing view.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

public final class DialogPlanNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView dialogRv;

  @NonNull
  public final TextView dialogSure;

  @NonNull
  public final TextView dialogTime;

  public DialogPlanNewBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView dialogRv,
      @NonNull TextView dialogSure, @NonNull TextView dialogTime) {
    this.rootView = rootView;
    this.dialogRv = dialogRv;
    this.dialogSure = dialogSure;
    this.dialogTime = dialogTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attaching was requested, so the call returns the new root
    // rather than the parent and bind receives the right view.
    View root = inflater.inflate(R.layout.dialog_plan_new, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanNewBinding bind(@NonNull View rootView) {
    // id holds the ID being searched when the block is left, so the message names the first
    // missing view; e.g. if dialog_sure is absent, dialog_time is never searched and the message
    // names dialog_sure.
    int id;
    missingId: {
      id = R.id.dialog_rv;
      RecyclerView dialogRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRv == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView dialogSure = ViewBindings.findChildViewById(rootView, id);
      if (dialogSure == null) {
        break missingId;
      }

      id = R.id.dialog_time;
      TextView dialogTime = ViewBindings.findChildViewById(rootView, id);
      if (dialogTime == null) {
        break missingId;
      }

      return new DialogPlanNewBinding((LinearLayout) rootView, dialogRv, dialogSure, dialogTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
