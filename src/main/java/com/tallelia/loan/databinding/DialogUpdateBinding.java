/*
 * Wraps the views of the dialog_update layout, a RelativeLayout root with eight required children:
 * three TextViews, an ImageView, two LinearLayouts, a ProgressBar and one more TextView. The
 * inflate methods build the layout and pass its root to bind, which finds each child, checks it
 * and then calls the constructor. If a child cannot be found, bind throws, so no instance is built
 * with a null field.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

public final class DialogUpdateBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView dialogDes;

  @NonNull
  public final TextView dialogVersion;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Takes the views as given; callers that skip bind also skip its checks for missing views.
   */
  public DialogUpdateBinding(@NonNull RelativeLayout root, @NonNull TextView dialogDes,
      @NonNull TextView dialogVersion, @NonNull ImageView ivCancel,
      @NonNull LinearLayout llProgress, @NonNull LinearLayout llTips,
      @NonNull ProgressBar progressBar, @NonNull TextView tvProgress,
      @NonNull TextView tvUpgrade) {
    this.root = root;
    this.dialogDes = dialogDes;
    this.dialogVersion = dialogVersion;
    this.ivCancel = ivCancel;
    this.llProgress = llProgress;
    this.llTips = llTips;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Gives the RelativeLayout type itself, narrower than the View type that ViewBinding declares,
    // so callers can use its methods without a cast.
    return root;
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when the caller asks to attach; the addView below attaches it, and
    // it throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUpdateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The views are looked up in a fixed order, starting with dialog_des, and the first missing
      // one ends the search, so later views are not checked.
      id = R.id.dialog_des;
      TextView dialogDes = ViewBindings.findChildViewById(rootView, id);
      if (dialogDes == null) {
        break missingId;
      }

      id = R.id.dialog_version;
      TextView dialogVersion = ViewBindings.findChildViewById(rootView, id);
      if (dialogVersion == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ll_progress;
      LinearLayout llProgress = ViewBindings.findChildViewById(rootView, id);
      if (llProgress == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a layout whose root is of another type fails here with a
      // ClassCastException.
      return new DialogUpdateBinding((RelativeLayout) rootView, dialogDes, dialogVersion, ivCancel,
          llProgress, llTips, progressBar, tvProgress, tvUpgrade);
    }
    // For example, if the first seven lookups pass and tv_upgrade is absent, id still holds
    // R.id.tv_upgrade and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
