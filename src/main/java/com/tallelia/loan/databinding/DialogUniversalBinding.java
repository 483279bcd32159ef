/*
 * Wraps the views of the dialog_universal layout in one object, so callers use final fields
 * instead of repeated lookups. The inflate methods build the layout and hand its root to bind, or
 * callers pass an existing root to bind directly. Both paths end in the constructor, which stores
 * the root and seven child views. bind stops at the first child it cannot find, so any instance it
 * returns has every field set.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

public final class DialogUniversalBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final LinearLayout llProgress;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView outCancel;

  @NonNull
  public final TextView outSure;

  @NonNull
  public final TextView outTips;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvProgress;

  /**
   * Stores the views as given without checking them; only bind looks the views up and checks them
   * for null.
   */
  public DialogUniversalBinding(@NonNull RelativeLayout root, @NonNull LinearLayout llProgress,
      @NonNull LinearLayout llTips, @NonNull TextView outCancel, @NonNull TextView outSure,
      @NonNull TextView outTips, @NonNull ProgressBar progressBar, @NonNull TextView tvProgress) {
    this.root = root;
    this.llProgress = llProgress;
    this.llTips = llTips;
    this.outCancel = outCancel;
    this.outSure = outSure;
    this.outTips = outTips;
    this.progressBar = progressBar;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUniversalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent so it can build layout params, but attaching is left to the
    // next lines; attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.dialog_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUniversalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // The layout's root must itself be a RelativeLayout; any other root type fails this cast
      // with a ClassCastException, not the missing-view error below.
      return new DialogUniversalBinding((RelativeLayout) rootView, llProgress, llTips, outCancel,
          outSure, outTips, progressBar, tvProgress);
    }
    // id still holds the id that failed: for a layout lacking ll_tips, ll_progress has already
    // passed and the message ends in the name form package:id/ll_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
