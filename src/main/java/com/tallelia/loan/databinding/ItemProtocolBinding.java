/*
 * Binds the item_protocol layout, a LinearLayout root with a single TextView child, so the view
 * can be reached as a field instead of by repeated lookups. inflate passes the inflated root to
 * bind, which fails with a NullPointerException naming the protocol id if that child is absent.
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

public final class ItemProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView protocol;

  public ItemProtocolBinding(@NonNull LinearLayout rootView, @NonNull TextView protocol) {
    this.rootView = rootView;
    this.protocol = protocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the layout's root. Attachment is done by
    // hand only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtocolBinding bind(@NonNull View rootView) {
    // With one child to check, the null test throws directly instead of breaking out of a labeled
    // block. The cast to LinearLayout runs only when protocol was found, so a missing child is
    // reported first.
    int id = R.id.protocol;
    TextView protocol = ViewBindings.findChildViewById(rootView, id);
    if (protocol == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemProtocolBinding((LinearLayout) rootView, protocol);
  }
}
