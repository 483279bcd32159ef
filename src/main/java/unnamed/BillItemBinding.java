/*
 * Wraps one inflated R.layout.item_bill row, holding five children beside the LinearLayout root:
 * the TextViews bank, repayment, time and tv, and the ImageView line. bind resolves them as bank,
 * line, repayment, time, tv and builds the binding only when all are found. Otherwise the first
 * absent id is named in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.item_bill.
 */
public final class BillItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bank;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView repayment;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView tv;

  private BillItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bank,
      @NonNull ImageView line, @NonNull TextView repayment, @NonNull TextView time,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.bank = bank;
    this.line = line;
    this.repayment = repayment;
    this.time = time;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and its root's layout attributes have no
    // container to produce params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the row root; if asked, the row is added to
    // parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_bill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id before searching, which is why a break leaves the failing id for the
    // error message after the block.
    missingId: {
      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.repayment;
      TextView repayment = ViewBindings.findChildViewById(rootView, id);
      if (repayment == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new BillItemBinding((LinearLayout) rootView, bank, line, repayment, time, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
