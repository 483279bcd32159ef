/*
 * Binds the dialog_progress layout: a logo, a CountDownCircleProgressView and four text views for
 * name, amount, application count and progress. inflate builds the layout and always passes the
 * root to bind. bind finds each of the six children by ID in a fixed order. It returns a fully
 * populated binding or throws for the first ID it cannot find. The binding only holds references;
 * any countdown behaviour belongs to the progress view itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;
import com.tallelia.loan.view.CountDownCircleProgressView;

/**
 * Holds the views of R.layout.dialog_progress.
 */
public final class DialogProgressBinding implements ViewBinding {
  /**
   * Layout root; getRoot returns it so a dialog can set it as content.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed as the app's own progress view so callers can use its methods without casting; the
   * lookup throws ClassCastException if the view has another type.
   */
  @NonNull
  public final CountDownCircleProgressView progressView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvApplyNum;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProgress;

  private DialogProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull CountDownCircleProgressView progressView, @NonNull TextView tvAmount,
      @NonNull TextView tvApplyNum, @NonNull TextView tvName, @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.progressView = progressView;
    this.tvAmount = tvAmount;
    this.tvApplyNum = tvApplyNum;
    this.tvName = tvName;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because the inflater would otherwise return the parent instead of
    // the layout root that bind casts.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks here to the throw, leaving id set to the ID that was missing.
    missingId: {
      id = R.id.web_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      // The web_ prefix on these IDs is unrelated to the field names; the mapping is fixed by the
      // assignments in this block.
      id = R.id.web_circle;
      CountDownCircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.web_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.web_num;
      TextView tvApplyNum = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNum == null) {
        break missingId;
      }

      id = R.id.web_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.web_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException before any binding
      // is returned.
      return new DialogProgressBinding((LinearLayout) rootView, ivLogo, progressView, tvAmount,
          tvApplyNum, tvName, tvProgress);
    }
    // Builds the message from the resource name of the missing ID, for example one ending in
    // id/web_circle when only the progress view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
