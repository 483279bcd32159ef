/*
 * Wraps the dialog_options layout, whose root is the RecyclerView itself, and gives out that one
 * view under four field names. inflate builds the tree and bind only casts it, so no child is
 * looked up and no missing-id error is thrown.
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
 * Holds the views of R.layout.dialog_options. optionList, recyclerView, secondView are the root
 * itself.
 */
public final class DialogOptionBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView optionList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondView;

  /**
   * All three alias fields are set from the root, so an adapter set through any of them is the one
   * shown.
   */
  private DialogOptionBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
    this.optionList = rootView;
    this.recyclerView = rootView;
    this.secondView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOptionBinding bind(@NonNull View rootView) {
    // A root that is not a RecyclerView fails here with ClassCastException.
    return new DialogOptionBinding((RecyclerView) rootView);
  }
}
