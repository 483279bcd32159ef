/*
 * Binds the dialog_result3 layout: a LinearLayout with a close text view and a countdown text
 * view. inflate builds the layout and always passes the root to bind. bind finds dialog_close and
 * then dialog_second, returning a binding only when both exist and throwing for the first missing
 * one otherwise.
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
 * Holds the views of R.layout.dialog_result3.
 */
public final class DialogResult3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnClose;

  /**
   * Read from the ID dialog_second; the field name follows the binding, not the ID.
   */
  @NonNull
  public final TextView tvCountdown;

  private DialogResult3Binding(@NonNull LinearLayout rootView, @NonNull TextView btnClose,
      @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResult3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResult3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root; attaching later needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_result3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResult3Binding bind(@NonNull View rootView) {
    int id;
    // If dialog_close is absent, the break skips the second lookup and the message names
    // dialog_close.
    missingId: {
      id = R.id.dialog_close;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.dialog_second;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new DialogResult3Binding((LinearLayout) rootView, btnClose, tvCountdown);
    }
    // The resource name of the failed ID becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
