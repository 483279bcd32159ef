/*
 * Wraps the dialog_months layout through inflate or bind. No child lookups are made, so building
 * one needs only the root view.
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
 * Holds the views of R.layout.dialog_months. rvMonths is the root itself.
 */
public final class ProtocolSelectDialogBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvMonths;

  /**
   * Both fields receive the same reference, so any adapter or layout manager set on rvMonths is
   * set on the root.
   */
  private ProtocolSelectDialogBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    this.rvMonths = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolSelectDialogBinding bind(@NonNull View rootView) {
    // No ID is checked, so no missing-view exception can arise. A root that is not a RecyclerView
    // throws ClassCastException from the cast.
    return new ProtocolSelectDialogBinding((RecyclerView) rootView);
  }
}
