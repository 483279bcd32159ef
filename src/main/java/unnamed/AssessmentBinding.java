/*
 * Binds the aty_assessment layout: a countdown TextView, two ImageViews, a ProgressBar and a
 * ConstraintLayout root. inflate() builds the tree, optionally adds it to a parent, then calls
 * bind(), which resolves the four ids in order and throws on the first that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_assessment.
 */
public final class AssessmentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageView hookImage12;

  @NonNull
  public final ImageView hookImage5;

  /**
   * Typed as ProgressBar, so the view with the progressBar id must be a ProgressBar or a subclass
   * of it, or the lookup's cast fails.
   */
  @NonNull
  public final ProgressBar progressBar;

  private AssessmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countdownText,
      @NonNull ImageView hookImage12, @NonNull ImageView hookImage5,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.countdownText = countdownText;
    this.hookImage12 = hookImage12;
    this.hookImage5 = hookImage5;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AssessmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssessmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; attachment, if requested, happens below, so that
    // bind() sees the layout root rather than the parent.
    View root = inflater.inflate(R.layout.aty_assessment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssessmentBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups in this block; each null jumps past the return to the exception below.
    missingId: {
      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      // hook_image12 is looked up before hook_image5, so when both are missing the error names
      // hook_image12.
      id = R.id.hook_image12;
      ImageView hookImage12 = ViewBindings.findChildViewById(rootView, id);
      if (hookImage12 == null) {
        break missingId;
      }

      id = R.id.hook_image5;
      ImageView hookImage5 = ViewBindings.findChildViewById(rootView, id);
      if (hookImage5 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout comes last, after all children were found.
      return new AssessmentBinding((ConstraintLayout) rootView, countdownText, hookImage12,
          hookImage5, progressBar);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
