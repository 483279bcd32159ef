/*
 * Binds R.layout.dialog_bank_picker: a LinearLayout root with one required RecyclerView, rv_bank,
 * exposed as rvBankList. inflate builds the tree and passes it to bind, which throws a
 * NullPointerException naming rv_bank if that child is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.dialog_bank_picker.
 */
public final class DialogBankPickerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBankList;

  private DialogBankPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBankList) {
    this.rootView = rootView;
    this.rvBankList = rvBankList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBankPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBankPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so root is the dialog root; an attach happens afterwards
    // when asked and needs parent non-null.
    View root = inflater.inflate(R.layout.dialog_bank_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBankPickerBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup can fail, so the exception below can only name rv_bank; id is still assigned
    // first so the error path reads it like the other bindings.
    missingId: {
      id = R.id.rv_bank;
      RecyclerView rvBankList = ViewBindings.findChildViewById(rootView, id);
      if (rvBankList == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new DialogBankPickerBinding((LinearLayout) rootView, rvBankList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
