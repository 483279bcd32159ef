/*
 * Binds the dialog_plan_new layout: a LinearLayout with a close text view, a pay-day text view and
 * a RecyclerView. inflate builds the layout and always passes the root to bind. bind looks up the
 * three children in order and either returns a binding with all of them set or throws naming the
 * first missing ID. Some of these IDs are also used by the other dialog layouts, such as
 * dialog_sure and dialog_rv. Each lookup only searches within the given root.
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
 * Holds the views of R.layout.dialog_plan_new.
 */
public final class DialogRepayPlanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under dialog_sure, not a close-named ID.
   */
  @NonNull
  public final TextView close;

  @NonNull
  public final TextView payDay;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogRepayPlanBinding(@NonNull LinearLayout rootView, @NonNull TextView close,
      @NonNull TextView payDay, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.close = close;
    this.payDay = payDay;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepayPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepayPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the layout root; when attachToParent is true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.dialog_plan_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepayPlanBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is close, payDay, recyclerView, so an absent dialog_sure is reported even if
    // the other two IDs are also absent.
    missingId: {
      id = R.id.dialog_sure;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_time;
      TextView payDay = ViewBindings.findChildViewById(rootView, id);
      if (payDay == null) {
        break missingId;
      }

      id = R.id.dialog_rv;
      // A plain RecyclerView type is used here, so any RecyclerView subclass with this ID also
      // matches.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogRepayPlanBinding((LinearLayout) rootView, close, payDay, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
