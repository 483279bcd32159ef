/*
 * Binds the dialog_signing layout, whose binding holds only the root LinearLayout: no child views
 * are looked up, so bind just checks and casts the view it is given.
 */
package com.tallelia.loan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tallelia.loan.R;

public final class DialogSigningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogSigningBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSigningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root itself is returned; a true attachToParent then adds it to
    // parent, which must be non-null.
    View root = inflater.inflate(R.layout.dialog_signing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSigningBinding bind(@NonNull View rootView) {
    // Checked explicitly because no child lookup would fail first, and casting null would
    // otherwise succeed.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogSigningBinding((LinearLayout) rootView);
  }
}
