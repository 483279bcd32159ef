/*
 * Binds the dialog_universal layout but keeps only its out_cancel, out_tips and out_sure
 * TextViews, each published under two or three field names. inflate creates the tree and passes it
 * to bind. bind finds the three children, casts the root to RelativeLayout and calls the private
 * constructor, which fills every alias from those three parameters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.dialog_universal. closeButton and tvCancel are one view. messageText
 * and tvContent and tvMessage are one view. settingsButton and tvConfirm and tvSettings are one
 * view.
 */
public final class DialogPermissionDeniedBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView settingsButton;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSettings;

  /**
   * tvCancel, tvConfirm, tvContent, tvMessage and tvSettings get no lookups of their own. Each
   * shares the object of the parameter it is copied from, so a listener set on tvSettings is the
   * same one settingsButton has.
   */
  private DialogPermissionDeniedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView messageText,
      @NonNull TextView settingsButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageText = messageText;
    this.settingsButton = settingsButton;
    this.tvCancel = closeButton;
    this.tvConfirm = settingsButton;
    this.tvContent = messageText;
    this.tvMessage = messageText;
    this.tvSettings = settingsButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionDeniedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root, not the parent, must reach bind, hence false here and the manual addView.
    // That addView throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_universal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionDeniedBinding bind(@NonNull View rootView) {
    int id;
    // The order here is out_cancel, out_tips, out_sure. The progress and button-row views of the
    // same layout are not checked, so their absence does not make this bind fail.
    missingId: {
      id = R.id.out_cancel;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.out_tips;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.out_sure;
      TextView settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      return new DialogPermissionDeniedBinding((RelativeLayout) rootView, closeButton,
          messageText, settingsButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
