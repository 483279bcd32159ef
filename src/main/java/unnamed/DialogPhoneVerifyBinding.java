/*
 * Binds the dialog_user_info layout, a LinearLayout holding two text buttons, a VerifyEditText and
 * two text views named for parts of a phone number. inflate builds the layout and always passes
 * its root to bind. bind checks five child IDs in order and either returns a binding with all of
 * them set or throws for the first one it cannot find. No state is shared between instances; each
 * binding only holds the references found for one root.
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
import com.tallelia.loan.view.VerifyEditText;

/**
 * Holds the views of R.layout.dialog_user_info.
 */
public final class DialogPhoneVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * A custom input widget from the app's view package, typed as VerifyEditText so callers can use
   * its own API without casting.
   */
  @NonNull
  public final VerifyEditText inputView;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final TextView tvPhoneSuffix;

  private DialogPhoneVerifyBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull VerifyEditText inputView,
      @NonNull TextView tvPhonePrefix, @NonNull TextView tvPhoneSuffix) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.inputView = inputView;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvPhoneSuffix = tvPhoneSuffix;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root; attaching happens by hand so
    // bind always sees that root.
    View root = inflater.inflate(R.layout.dialog_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPhoneVerifyBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the throw with id set to the view being searched, so only the first missing
    // ID is reported.
    missingId: {
      id = R.id.tv_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // The generic lookup infers VerifyEditText from the variable. A view with this ID of another
      // type fails with ClassCastException, not with the missing-view error.
      id = R.id.et_verify;
      VerifyEditText inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      id = R.id.tv_first_phone;
      TextView tvPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tv_second_phone;
      TextView tvPhoneSuffix = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneSuffix == null) {
        break missingId;
      }

      // Field names do not match the IDs: tv_cancel feeds btnCancel, and tv_first_phone feeds
      // tvPhonePrefix.
      return new DialogPhoneVerifyBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          inputView, tvPhonePrefix, tvPhoneSuffix);
    }
    // getResourceName needs the root's resources to turn the ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
