/*
 * Ties the dialog_loan_protocol layout to typed fields for its recycler view and sure button.
 * inflate builds the view tree and hands it to bind. bind looks each required child up by id and
 * fails with a NullPointerException naming the first one not found.
 */
package unnamed;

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
import com.tallelia.loan.view.MyRecyclerView;

/**
 * View binding for the dialog_loan_protocol layout.
 */
public final class LoanProtocolBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TextView sureButton;

  public LoanProtocolBinding(@NonNull LinearLayout rootView, @NonNull MyRecyclerView recyclerView,
      @NonNull TextView sureButton) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LoanProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so bind receives the layout's own
    // root. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_loan_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanProtocolBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing.
    missingId: {
      id = R.id.dialog_rv;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new LoanProtocolBinding((LinearLayout) rootView, recyclerView, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
