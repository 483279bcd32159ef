/*
 * Binds the item_progress_new layout, a LinearLayout root, to twenty-one child views: five
 * LinearLayouts, one ImageView and fifteen TextViews. Instances come from bind, either called
 * directly on an inflated root or reached through the inflate overloads. bind checks every child
 * in turn before the constructor runs, throwing with the resource name of the first one it cannot
 * find. The constructor only stores what it is given, and getRoot returns the bound root, so the
 * fields stay tied to the one view tree that bind searched.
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

public final class ItemProgressNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout all;

  @NonNull
  public final TextView button;

  @NonNull
  public final TextView des;

  @NonNull
  public final TextView fStatus;

  @NonNull
  public final TextView fTime;

  @NonNull
  public final LinearLayout failed;

  @NonNull
  public final TextView go;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final LinearLayout llDes;

  @NonNull
  public final LinearLayout middle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView plan;

  @NonNull
  public final TextView quota;

  @NonNull
  public final TextView returned;

  @NonNull
  public final TextView sMoney;

  @NonNull
  public final TextView sStatus;

  @NonNull
  public final TextView sTerm;

  @NonNull
  public final TextView sTime;

  @NonNull
  public final TextView status;

  @NonNull
  public final LinearLayout succeed;

  @NonNull
  public final TextView time;

  /**
   * No validation happens here. Calling the constructor directly bypasses the null checks that
   * bind applies to all twenty-one views.
   */
  public ItemProgressNewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull TextView button, @NonNull TextView des, @NonNull TextView fStatus,
      @NonNull TextView fTime, @NonNull LinearLayout failed, @NonNull TextView go,
      @NonNull ImageView iv, @NonNull LinearLayout llDes, @NonNull LinearLayout middle, @NonNull TextView name,
      @NonNull TextView plan, @NonNull TextView quota, @NonNull TextView returned,
      @NonNull TextView sMoney, @NonNull TextView sStatus, @NonNull TextView sTerm,
      @NonNull TextView sTime, @NonNull TextView status, @NonNull LinearLayout succeed,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.all = all;
    this.button = button;
    this.des = des;
    this.fStatus = fStatus;
    this.fTime = fTime;
    this.failed = failed;
    this.go = go;
    this.iv = iv;
    this.llDes = llDes;
    this.middle = middle;
    this.name = name;
    this.plan = plan;
    this.quota = quota;
    this.returned = returned;
    this.sMoney = sMoney;
    this.sStatus = sStatus;
    this.sTerm = sTerm;
    this.sTime = sTime;
    this.status = status;
    this.succeed = succeed;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProgressNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The root of item_progress_new is returned without
    // layout params taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProgressNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that bind always starts from the layout's own root.
    // Attaching is done afterwards by addView, only when attachToParent is true, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_progress_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProgressNewBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so a break leaves it naming the first child not found. If
    // sMoney is absent, fifteen lookups have run, id is R.id.sMoney, and the six after it, sStatus
    // through time, are never searched.
    missingId: {
      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.des;
      TextView des = ViewBindings.findChildViewById(rootView, id);
      if (des == null) {
        break missingId;
      }

      id = R.id.fStatus;
      TextView fStatus = ViewBindings.findChildViewById(rootView, id);
      if (fStatus == null) {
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

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      // This is the one id here whose spelling differs from its field: R.id.ll_des fills llDes.
      // Renaming the id in the layout changes this constant, not the field name.
      id = R.id.ll_des;
      LinearLayout llDes = ViewBindings.findChildViewById(rootView, id);
      if (llDes == null) {
        break missingId;
      }

      id = R.id.middle;
      LinearLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plan;
      TextView plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.quota;
      TextView quota = ViewBindings.findChildViewById(rootView, id);
      if (quota == null) {
        break missingId;
      }

      id = R.id.returned;
      TextView returned = ViewBindings.findChildViewById(rootView, id);
      if (returned == null) {
        break missingId;
      }

      id = R.id.sMoney;
      TextView sMoney = ViewBindings.findChildViewById(rootView, id);
      if (sMoney == null) {
        break missingId;
      }

      id = R.id.sStatus;
      TextView sStatus = ViewBindings.findChildViewById(rootView, id);
      if (sStatus == null) {
        break missingId;
      }

      id = R.id.sTerm;
      TextView sTerm = ViewBindings.findChildViewById(rootView, id);
      if (sTerm == null) {
        break missingId;
      }

      id = R.id.sTime;
      TextView sTime = ViewBindings.findChildViewById(rootView, id);
      if (sTime == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.succeed;
      LinearLayout succeed = ViewBindings.findChildViewById(rootView, id);
      if (succeed == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all twenty-one children are found, so a
      // missing child is reported ahead of a wrong root type.
      return new ItemProgressNewBinding((LinearLayout) rootView, all, button, des, fStatus, fTime,
          failed, go, iv, llDes, middle, name, plan, quota, returned, sMoney, sStatus, sTerm, sTime,
          status, succeed, time);
    }
    // Only a single id, the first absent one, appears in the message, even when several children
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
