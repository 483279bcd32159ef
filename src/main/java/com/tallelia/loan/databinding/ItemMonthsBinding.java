/*
 * Wraps the item_months layout, a LinearLayout root with one required TextView named term. Both
 * inflate overloads build the tree and pass it to bind. bind returns a binding holding the root
 * and term, or throws NullPointerException naming term when it is absent.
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

public final class ItemMonthsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView term;

  public ItemMonthsBinding(@NonNull LinearLayout rootView, @NonNull TextView term) {
    this.rootView = rootView;
    this.term = term;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMonthsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMonthsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent. The root is inflated detached, so parent
    // only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.item_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMonthsBinding bind(@NonNull View rootView) {
    // Breaks out to report the required child view if it is missing.
    int id;
    missingId: {
      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast with ClassCastException.
      return new ItemMonthsBinding((LinearLayout) rootView, term);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
