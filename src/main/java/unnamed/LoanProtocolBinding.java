package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallelia.loan.R;
import com.tallelia.loan.view.MyRecyclerView;

/**
 * View binding for the dialog_loan_protocol layout.
 */
public final class LoanProtocolBinding implements z35 {

  @yt2
  public final LinearLayout root;

  @yt2
  public final MyRecyclerView recyclerView;

  @yt2
  public final TextView sureButton;

  public LoanProtocolBinding(@yt2 LinearLayout rootView, @yt2 MyRecyclerView recyclerView,
      @yt2 TextView sureButton) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.sureButton = sureButton;
  }

  @Override
  @yt2
  public LinearLayout getRoot() {
    return root;
  }

  @yt2
  public static LoanProtocolBinding inflate(@yt2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @yt2
  public static LoanProtocolBinding inflate(@yt2 LayoutInflater inflater,
      @ew2 ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_loan_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @yt2
  public static LoanProtocolBinding bind(@yt2 View rootView) {
    int id;
    // id is set before each check, so on break it names the first missing view. Lookups run
    // dialog_rv first, then dialog_sure.
    missingId: {
      id = R.id.dialog_rv;
      MyRecyclerView recyclerView = a45.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_sure;
      TextView sureButton = a45.a(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new LoanProtocolBinding((LinearLayout) rootView, recyclerView, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
