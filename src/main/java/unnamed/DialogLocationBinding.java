/*
 * Wraps the dialog_location layout and gives out its title, its message and two button TextViews,
 * three of which are also exposed under a second field name. inflate produces the tree and calls
 * bind, which finds four required children in turn and then calls the private constructor. bind
 * casts the root to LinearLayout, so a tree with another root type fails with ClassCastException
 * rather than the missing-id error.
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
 * Holds the views of R.layout.dialog_location. allowButton and confirmButton are one view.
 * cancelButton and denyButton are one view. contentText and messageText are one view.
 */
public final class DialogLocationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView allowButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView denyButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView titleText;

  /**
   * Receives the four distinct views. confirmButton, denyButton and messageText are assigned from
   * these same parameters, not looked up again.
   */
  private DialogLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView allowButton,
      @NonNull TextView cancelButton, @NonNull TextView contentText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.allowButton = allowButton;
    this.cancelButton = cancelButton;
    this.confirmButton = allowButton;
    this.contentText = contentText;
    this.denyButton = cancelButton;
    this.messageText = contentText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding root by hand keeps root as the layout root for bind. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLocationBinding bind(@NonNull View rootView) {
    int id;
    // The order is dialog_location, dialog_close, dialog_des, dialog_title. For example, a tree
    // holding only dialog_location and dialog_title stops at dialog_close and reports that name.
    missingId: {
      id = R.id.dialog_location;
      TextView allowButton = ViewBindings.findChildViewById(rootView, id);
      if (allowButton == null) {
        break missingId;
      }

      id = R.id.dialog_close;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_des;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new DialogLocationBinding((LinearLayout) rootView, allowButton, cancelButton,
          contentText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
