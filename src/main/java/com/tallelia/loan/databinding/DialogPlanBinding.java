/*
 * Binds the dialog_plan layout, whose root is a ShadowLayout from the com.lihang library, to typed
 * fields for two TextViews and a RecyclerView. inflate builds the tree, and bind resolves
 * dialogClose, dialogMoney and dialogRv in that order. It throws with the first missing id's name.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;

public final class DialogPlanBinding implements ViewBinding {
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final TextView dialogClose;

  @NonNull
  public final TextView dialogMoney;

  @NonNull
  public final RecyclerView dialogRv;

  /**
   * Stores the root and three children as final fields without checking them.
   */
  public DialogPlanBinding(@NonNull ShadowLayout rootView, @NonNull TextView dialogClose,
      @NonNull TextView dialogMoney, @NonNull RecyclerView dialogRv) {
    this.rootView = rootView;
    this.dialogClose = dialogClose;
    this.dialogMoney = dialogMoney;
    this.dialogRv = dialogRv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflating so root stays the ShadowLayout; a null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlanBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.dialog_close;
      TextView dialogClose = ViewBindings.findChildViewById(rootView, id);
      if (dialogClose == null) {
        break missingId;
      }

      id = R.id.dialog_money;
      TextView dialogMoney = ViewBindings.findChildViewById(rootView, id);
      if (dialogMoney == null) {
        break missingId;
      }

      id = R.id.dialog_rv;
      RecyclerView dialogRv = ViewBindings.findChildViewById(rootView, id);
      if (dialogRv == null) {
        break missingId;
      }

      // All three found; the cast throws ClassCastException if the root is not a ShadowLayout.
      return new DialogPlanBinding((ShadowLayout) rootView, dialogClose, dialogMoney, dialogRv);
    }
    // Example: if only dialog_rv is missing, id is left at dialog_rv, which the message then
    // names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
