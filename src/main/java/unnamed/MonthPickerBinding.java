/*
 * Wraps the month picker layout, whose root is itself a RecyclerView: inflate builds the layout,
 * then bind casts the root and exposes it under three field names. No child lookup happens, so
 * bind never reports a missing view.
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
 * Holds the views of R.layout.dialog_months. recyclerView, rvMonths are the root itself.
 */
public final class MonthPickerBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvMonths;

  private MonthPickerBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    // recyclerView and rvMonths are the same object as rootView, so a change made through one
    // shows in all three.
    this.recyclerView = rootView;
    this.rvMonths = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflation, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_months, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthPickerBinding bind(@NonNull View rootView) {
    return new MonthPickerBinding((RecyclerView) rootView);
  }
}
