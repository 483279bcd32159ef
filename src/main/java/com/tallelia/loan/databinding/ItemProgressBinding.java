/*
 * Binds the item_progress layout, a LinearLayout root, to twelve child views: three LinearLayouts,
 * two ImageViews and seven TextViews. The inflate overloads create the view tree and pass its root
 * to bind, and bind may also be called on a root inflated elsewhere. bind finds each child by id
 * in a fixed order, builds the binding only when all twelve are present, and otherwise throws for
 * the first absent id. Every field is final and set once in the constructor, so a binding keeps
 * pointing at the same views for its lifetime.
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

import com.tallelia.loan.R;

public final class ItemProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView fTime;

  @NonNull
  public final LinearLayout failed;

  @NonNull
  public final TextView go;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout other;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  /**
   * The constructor performs no checks of its own. bind is the path that tests every view for null
   * before calling it.
   */
  public ItemProgressBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView details, @NonNull TextView fTime, @NonNull LinearLayout failed,
      @NonNull TextView go, @NonNull TextView info, @NonNull ImageView iv,
      @NonNull ImageView line, @NonNull TextView name, @NonNull LinearLayout other,
      @NonNull TextView status, @NonNull TextView time) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.details = details;
    this.fTime = fTime;
    this.failed = failed;
    this.go = go;
    this.info = info;
    this.iv = iv;
    this.line = line;
    this.name = name;
    this.other = other;
    this.status = status;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment. The root's layout_ attributes therefore take effect
    // only once some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so inflate returns the layout's root and
    // bind sees that root rather than the parent. The explicit addView happens only for
    // attachToParent true, and a null parent in that case would fail at addView.
    View root = inflater.inflate(R.layout.item_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups follow the sorted order of the ids, which puts fTime before failed
    // because uppercase letters sort first. Because id is updated before each search, the value
    // left after a break is the id of the first missing view in that order.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.fTime;
      TextView fTime = ViewBindings.findChildViewById(rootView, id);
      if (fTime == null) {
        break missingId;
      }

      id = R.id.failed;
      LinearLayout failed = ViewBindings.findChildViewById(rootView, id);
      if (failed == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.other;
      LinearLayout other = ViewBindings.findChildViewById(rootView, id);
      if (other == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast to LinearLayout happens after every lookup has passed. A root of the wrong type
      // is only detected when all children exist.
      return new ItemProgressBinding((LinearLayout) rootView, bottom, details, fTime, failed, go,
          info, iv, line, name, other, status, time);
    }
    // The message carries the full resource name, e.g. com.tallelia.loan:id/fTime when fTime is the
    // first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
