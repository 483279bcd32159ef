/*
 * Binds the same dialog_exit_form layout as the exit-dialog binding but also requires a third
 * TextView, dialog_des. A tree that lacks it is rejected here even where DialogExitBinding would
 * accept it. inflate builds the tree and hands it to bind. bind looks up the three ids in a fixed
 * order and passes them to the private constructor, which spreads each one across three public
 * fields.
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
 * Holds the views of R.layout.dialog_exit_form. contentText and messageView and tvContent are one
 * view. continueButton and continueView and tvContinue are one view. giveUpButton and giveUpView
 * and tvGiveUp are one view.
 */
public final class DialogGiveUpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView continueButton;

  @NonNull
  public final TextView continueView;

  @NonNull
  public final TextView giveUpButton;

  @NonNull
  public final TextView giveUpView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContinue;

  @NonNull
  public final TextView tvGiveUp;

  /**
   * Takes only the three distinct views and fills every alias field from one of them. Text or
   * listeners set through any alias therefore apply to the same widget.
   */
  private DialogGiveUpBinding(@NonNull LinearLayout rootView, @NonNull TextView contentText,
      @NonNull TextView continueButton, @NonNull TextView giveUpButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.continueButton = continueButton;
    this.continueView = continueButton;
    this.giveUpButton = giveUpButton;
    this.giveUpView = giveUpButton;
    this.messageView = contentText;
    this.tvContent = contentText;
    this.tvContinue = continueButton;
    this.tvGiveUp = giveUpButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout's own root. If attachToParent
    // is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_exit_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveUpBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run dialog_des, then dialog_goOn, then dialog_leave. The first one missing is the
    // one reported, because id holds it when the block is left.
    missingId: {
      id = R.id.dialog_des;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.dialog_goOn;
      TextView continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.dialog_leave;
      TextView giveUpButton = ViewBindings.findChildViewById(rootView, id);
      if (giveUpButton == null) {
        break missingId;
      }

      return new DialogGiveUpBinding((LinearLayout) rootView, contentText, continueButton,
          giveUpButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
