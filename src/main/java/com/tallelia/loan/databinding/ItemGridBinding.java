/*
 * Binds the grid item layout. inflate builds the tree and delegates to bind, which looks up five
 * required child views in order and stops at the first missing one. The constructor stores some
 * views under two field names, so image and iv, and label and tv, always reference the same
 * object.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.item_grid. image and iv are one view. label and tv are one view.
 */
public final class ItemGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView label;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView subscript;

  @NonNull
  public final TextView tv;

  private ItemGridBinding(@NonNull LinearLayout rootView, @NonNull View container,
      @NonNull ImageView image, @NonNull TextView label, @NonNull ShadowLayout sl,
      @NonNull TextView subscript) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    // iv is the same ImageView as image, so a change made through either field shows in both.
    this.iv = image;
    this.label = label;
    this.sl = sl;
    this.subscript = subscript;
    // tv is the same TextView as label, set from the one lookup of R.id.tv.
    this.tv = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when asked, so parent supplies layout params
    // either way. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGridBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: container, iv, tv, sl, subscript. id is updated before each
    // one, so a layout without R.id.tv fails naming tv even if sl is also absent.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.sl;
      // The generic lookup is typed by the assignment, so a view of another type under R.id.sl
      // throws ClassCastException instead of the missing-view exception.
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.subscript;
      TextView subscript = ViewBindings.findChildViewById(rootView, id);
      if (subscript == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemGridBinding((LinearLayout) rootView, container, image, label, sl, subscript);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
