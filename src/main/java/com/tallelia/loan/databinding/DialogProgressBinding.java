/*
 * Binds the dialog_progress layout: bind finds six child views (four TextViews, an ImageView and a
 * CountDownCircleProgressView) under the LinearLayout root and hands them to the constructor,
 * while the two inflate overloads first create that root from the layout resource. Every field
 * ends up non-null because any failed lookup aborts with a NullPointerException carrying the
 * missing view's resource name.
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
import com.tallelia.loan.view.CountDownCircleProgressView;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView webAmount;

  /**
   * The layout's web_circle element must be this app class or a subclass; a view of another class
   * makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CountDownCircleProgressView webCircle;

  @NonNull
  public final ImageView webLogo;

  @NonNull
  public final TextView webName;

  @NonNull
  public final TextView webNum;

  @NonNull
  public final TextView webProgress;

  public DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView webAmount,
      @NonNull CountDownCircleProgressView webCircle, @NonNull ImageView webLogo,
      @NonNull TextView webName, @NonNull TextView webNum, @NonNull TextView webProgress) {
    this.rootView = rootView;
    this.webAmount = webAmount;
    this.webCircle = webCircle;
    this.webLogo = webLogo;
    this.webName = webName;
    this.webNum = webNum;
    this.webProgress = webProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so the returned View is the layout root rather than the parent;
    // attachment, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; e.g. if only web_progress is absent,
    // five lookups succeed and the message names web_progress.
    missingId: {
      id = R.id.web_amount;
      TextView webAmount = ViewBindings.findChildViewById(rootView, id);
      if (webAmount == null) {
        break missingId;
      }

      id = R.id.web_circle;
      CountDownCircleProgressView webCircle = ViewBindings.findChildViewById(rootView, id);
      if (webCircle == null) {
        break missingId;
      }

      id = R.id.web_logo;
      ImageView webLogo = ViewBindings.findChildViewById(rootView, id);
      if (webLogo == null) {
        break missingId;
      }

      id = R.id.web_name;
      TextView webName = ViewBindings.findChildViewById(rootView, id);
      if (webName == null) {
        break missingId;
      }

      id = R.id.web_num;
      TextView webNum = ViewBindings.findChildViewById(rootView, id);
      if (webNum == null) {
        break missingId;
      }

      id = R.id.web_progress;
      TextView webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      return new DialogProgressBinding((LinearLayout) rootView, webAmount, webCircle, webLogo,
          webName, webNum, webProgress);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
