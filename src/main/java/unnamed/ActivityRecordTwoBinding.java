/*
 * Binds six children of a ConstraintLayout-rooted layout to final fields; both inflate methods
 * reach bind, which resolves them in a fixed order and throws on the first missing ID with its
 * resource name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_record_two.
 */
public final class ActivityRecordTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Found under R.id.view_status and typed as plain View, so any view class under that ID passes
   * the cast in bind.
   */
  @NonNull
  public final View statusBarView;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvNext;

  /**
   * Private; instances come only from bind with all six views found.
   */
  private ActivityRecordTwoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llBack,
      @NonNull View statusBarView, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.statusBarView = statusBarView;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root is returned; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.aty_record_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordTwoBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves the block with id still set to the lookup that failed; with tv7 missing,
    // ll_back, view_status and tv6 are found first and the message names tv7.
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root cast runs after all six lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only when every child is present.
      return new ActivityRecordTwoBinding((ConstraintLayout) rootView, llBack, statusBarView, tv6,
          tv7, tv8, tvNext);
    }
    // getResourceName turns the failing ID into a package:id/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
