/*
 * Binds a dialog layout with a LinearLayout root, a close TextView, a RecyclerView and a title
 * TextView. Both inflate overloads end in bind, which finds the three children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find. The constructor exposes
 * the one title view through two fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.dialog_plan_new. title and titleView are one view.
 */
public final class RepaymentDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleView;

  /**
   * Both fields are final and set from the same argument, so they can never point at different
   * views.
   */
  private RepaymentDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.title = title;
    this.titleView = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RepaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RepaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the dialog's own root for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_plan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RepaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The fields do not follow the ids: closeButton comes from dialog_sure and title comes from
      // dialog_time.
      id = R.id.dialog_sure;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialog_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_time;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new RepaymentDialogBinding((LinearLayout) rootView, closeButton, recyclerView,
          title);
    }
    // Only a break reaches here; id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
