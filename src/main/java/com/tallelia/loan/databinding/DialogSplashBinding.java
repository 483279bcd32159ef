/*
 * Binds the dialog_splash layout to its LinearLayout root and four TextViews: dialog_agree,
 * dialog_click, dialog_des and dialog_refuse. Both inflate overloads build the view tree from the
 * layout resource and call bind, which searches for the four views in that order beneath the root.
 * The first one not found stops the search and causes a NullPointerException whose message gives
 * its resource name, so a returned binding always has every field set.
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

public final class DialogSplashBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dialogAgree;

  @NonNull
  public final TextView dialogClick;

  @NonNull
  public final TextView dialogDes;

  @NonNull
  public final TextView dialogRefuse;

  public DialogSplashBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogAgree,
      @NonNull TextView dialogClick, @NonNull TextView dialogDes, @NonNull TextView dialogRefuse) {
    this.rootView = rootView;
    this.dialogAgree = dialogAgree;
    this.dialogClick = dialogClick;
    this.dialogDes = dialogDes;
    this.dialogRefuse = dialogRefuse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null here, so the attach branch of the overload is never taken.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSplashBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path with id still set to the
    // missing view; e.g. if dialog_des is absent, dialog_agree and dialog_click are found first,
    // dialog_refuse is skipped, and the message names dialog_des.
    missingId: {
      id = R.id.dialog_agree;
      TextView dialogAgree = ViewBindings.findChildViewById(rootView, id);
      if (dialogAgree == null) {
        break missingId;
      }

      id = R.id.dialog_click;
      TextView dialogClick = ViewBindings.findChildViewById(rootView, id);
      if (dialogClick == null) {
        break missingId;
      }

      id = R.id.dialog_des;
      TextView dialogDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogDes == null) {
        break missingId;
      }

      id = R.id.dialog_refuse;
      TextView dialogRefuse = ViewBindings.findChildViewById(rootView, id);
      if (dialogRefuse == null) {
        break missingId;
      }

      return new DialogSplashBinding((LinearLayout) rootView, dialogAgree, dialogClick, dialogDes,
          dialogRefuse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
