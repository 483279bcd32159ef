/*
 * Inflates or wraps the dialog_exit_form layout and gives the caller its two TextViews. Callers
 * either use inflate, which builds the view tree and then delegates to bind, or call bind on a
 * tree they already have. Both paths end in the private constructor, which is the only place the
 * fields are set. bind throws a NullPointerException naming the first required id it cannot find.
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
 * Holds the views of R.layout.dialog_exit_form. cancelButton and stayButton are one view.
 * confirmButton and exitButton are one view.
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView exitButton;

  @NonNull
  public final TextView stayButton;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelButton,
      @NonNull TextView confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.exitButton = confirmButton;
    this.stayButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root rather than the parent, which
    // bind needs. The parent is still passed so that the root's layout parameters are resolved
    // against it. If attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.dialog_exit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    // id is stored before each lookup, so a break leaves id naming the view that was missing. For
    // example, with dialog_goOn present and dialog_leave absent, the message names dialog_leave.
    missingId: {
      id = R.id.dialog_goOn;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_leave;
      TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new DialogExitBinding((LinearLayout) rootView, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
