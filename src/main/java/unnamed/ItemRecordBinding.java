/*
 * Binds the phone, term, time and withdraw text views of the item_online_record layout to final
 * fields. The inflate overloads create the tree and pass it to bind. bind looks up the four ids in
 * that order and returns an instance only if all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

/**
 * Holds the views of R.layout.item_online_record.
 */
public final class ItemRecordBinding implements ViewBinding {
  /**
   * Root of the row; bind casts its argument to LinearLayout, so other root types throw
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView term;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView withdraw;

  private ItemRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView phone,
      @NonNull TextView term, @NonNull TextView time, @NonNull TextView withdraw) {
    this.rootView = rootView;
    this.phone = phone;
    this.term = term;
    this.time = time;
    this.withdraw = withdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params without attaching it; attachToParent set to true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_online_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so the error path can name it; for
    // example, a missing time view yields a message ending in "…:id/time".
    missingId: {
      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.term;
      TextView term = ViewBindings.findChildViewById(rootView, id);
      if (term == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // Reached only after all four lookups return non-null views.
      return new ItemRecordBinding((LinearLayout) rootView, phone, term, time, withdraw);
    }
    // Later ids are not checked once one fails, so fixing one missing view can reveal the next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
