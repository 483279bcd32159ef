/*
 * Binds dialog_months, whose root is itself the RecyclerView, so no child lookup is needed and
 * bind cannot fail on a missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.dialog_months. rvTerms is the root itself.
 */
public final class DialogTermPickerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvTerms;

  private DialogTermPickerBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // rvTerms and rootView are the same object, so an adapter or layout manager set through either
    // field applies to one list.
    this.rvTerms = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view gets layout params from parent but is attached only through addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermPickerBinding bind(@NonNull View rootView) {
    // Only a cast happens here: a root that is not a RecyclerView throws ClassCastException
    // instead of the missing-view NullPointerException thrown by the other bindings.
    return new DialogTermPickerBinding((RecyclerView) rootView);
  }
}
