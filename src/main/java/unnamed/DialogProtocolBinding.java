/*
 * Binds the dialog_loan_protocol layout: a LinearLayout with a MyRecyclerView list and one text
 * button. inflate builds the layout and always passes the root to bind. bind looks up the list and
 * then the button, and throws for whichever is first found missing.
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
 * Holds the views of R.layout.dialog_loan_protocol.
 */
public final class DialogProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Declared as the app's MyRecyclerView subclass, so the view with ID dialog_rv must be that type
   * or the lookup throws ClassCastException.
   */
  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final TextView sureButton;

  private DialogProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull MyRecyclerView recyclerView, @NonNull TextView sureButton) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.sureButton = sureButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned; attaching by hand requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_loan_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProtocolBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the return and reaches the throw with id naming the missing view.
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

      // Only two lookups guard the constructor, so both references are non-null whenever this line
      // runs.
      return new DialogProtocolBinding((LinearLayout) rootView, recyclerView, sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
