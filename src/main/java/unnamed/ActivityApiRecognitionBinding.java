/*
 * Binds the eight required views of aty_api_recognition and its ConstraintLayout root. Both
 * inflate overloads inflate the layout and call bind. bind checks the views one by one in a fixed
 * order; the first one absent ends the search with a NullPointerException naming it, so later
 * views are never looked up.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_api_recognition.
 */
public final class ActivityApiRecognitionBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvBlank;

  @NonNull
  public final TextView tvBook;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvStart;

  /**
   * Private: bind is the only place that builds an instance, passing views it has already checked.
   */
  private ActivityApiRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbAgree, @NonNull ImageView ivLoading, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llLoading, @NonNull TextView tvBlank, @NonNull TextView tvBook,
      @NonNull TextView tvProtocol, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.ivLoading = ivLoading;
    this.llBack = llBack;
    this.llLoading = llLoading;
    this.tvBlank = tvBlank;
    this.tvBook = tvBook;
    this.tvProtocol = tvProtocol;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApiRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApiRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself. Attaching happens by
    // addView after inflation, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.aty_api_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApiRecognitionBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each search means a break leaves id equal to the first missing view's
    // ID.
    missingId: {
      // cbAgree comes from R.id.cb_selected, not an ID matching its field name.
      id = R.id.cb_selected;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      // llLoading and ivLoading share their IDs' names; other fields here keep the same names as
      // in the sibling bindings.
      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      TextView tvBlank = ViewBindings.findChildViewById(rootView, id);
      if (tvBlank == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView tvBook = ViewBindings.findChildViewById(rootView, id);
      if (tvBook == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityApiRecognitionBinding((ConstraintLayout) rootView, cbAgree, ivLoading,
          llBack, llLoading, tvBlank, tvBook, tvProtocol, tvStart);
    }
    // Turns the numeric ID into its package:type/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
