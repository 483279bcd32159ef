/*
 * Binds the aty_protocol layout, exposing ll_back, tv_title and the LinearLayout root. inflate
 * inflates without attaching, optionally adds the root to parent, and then calls bind. bind casts
 * the root, looks up both children by id, and throws naming the first one it cannot find.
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

public final class AtyProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout contentRoot;

  @NonNull
  public final LinearLayout backLayout;

  @NonNull
  public final TextView tvTitle;

  public AtyProtocolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout contentRoot,
      @NonNull LinearLayout backLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.backLayout = backLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AtyProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AtyProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_protocol, parent, false);
    // parent must be non-null when attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AtyProtocolBinding bind(@NonNull View rootView) {
    // The root is cast before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when both children exist.
    int id;
    missingId: {
      // The root layout is exposed both as the root and as a content field
      LinearLayout contentRoot = (LinearLayout) rootView;

      id = R.id.ll_back;
      LinearLayout backLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same instance fills both fields, so a change made through contentRoot, such as adding
      // a child, also shows through getRoot.
      return new AtyProtocolBinding(contentRoot, contentRoot, backLayout, tvTitle);
    }
    // Reached only after a break; id then holds whichever of ll_back or tv_title was checked first
    // and found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
