/*
 * Wraps the view tree of one screen layout so callers reach its agreement checkbox, back row,
 * texts and loading views through typed final fields instead of repeated lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or hand an
 * already inflated tree to bind. bind finds each required child by resource id and only then calls
 * the private constructor, so every instance holds eight non-null child references plus the root.
 * A missing child stops binding with a NullPointerException naming the first absent id.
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
public final class ActivityLivingBodyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the view with id cb_selected, not to an id shaped like this field's name.
   */
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView blankText;

  @NonNull
  public final TextView bookText;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final TextView protocolText;

  @NonNull
  public final TextView startButton;

  /**
   * Private, so bind is the only path to an instance; the references are stored as given,
   * unchecked.
   */
  private ActivityLivingBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox agreeCheckBox, @NonNull LinearLayout backButton,
      @NonNull TextView blankText, @NonNull TextView bookText, @NonNull ImageView loadingIcon,
      @NonNull LinearLayout loadingLayout, @NonNull TextView protocolText,
      @NonNull TextView startButton) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.backButton = backButton;
    this.blankText = blankText;
    this.bookText = bookText;
    this.loadingIcon = loadingIcon;
    this.loadingLayout = loadingLayout;
    this.protocolText = protocolText;
    this.startButton = startButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivingBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivingBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed while attaching is deferred so the inflater can still build layout params
    // for the root from it; the root is added by hand below only when asked, which means a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_api_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivingBodyBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out of this block it still
    // holds the id that failed. Lookups run in this fixed order: if both ll_back and tv_start are
    // absent, only ll_back is reported.
    missingId: {
      id = R.id.cb_selected;
      CheckBox agreeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_blank;
      TextView blankText = ViewBindings.findChildViewById(rootView, id);
      if (blankText == null) {
        break missingId;
      }

      id = R.id.tv_book;
      TextView bookText = ViewBindings.findChildViewById(rootView, id);
      if (bookText == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView protocolText = ViewBindings.findChildViewById(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView startButton = ViewBindings.findChildViewById(rootView, id);
      if (startButton == null) {
        break missingId;
      }

      // The cast requires the tree's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ActivityLivingBodyBinding((ConstraintLayout) rootView, agreeCheckBox, backButton,
          blankText, bookText, loadingIcon, loadingLayout, protocolText, startButton);
    }
    // Reached only through a break; turns the numeric id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
