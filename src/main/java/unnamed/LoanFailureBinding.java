/*
 * Wraps an inflated layout and holds direct references to its root and two child views. Both
 * inflate overloads inflate the layout and then pass its root to bind. bind looks up each required
 * child by id and throws NullPointerException, naming the resource, when one is absent.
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
 * Holds the views of R.layout.aty_loan_failure.
 */
public final class LoanFailureBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView knowButton;

  @NonNull
  public final LinearLayout markLayout;

  private LoanFailureBinding(@NonNull ConstraintLayout rootView, @NonNull TextView knowButton,
      @NonNull LinearLayout markLayout) {
    this.rootView = rootView;
    this.knowButton = knowButton;
    this.markLayout = markLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoanFailureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoanFailureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand means bind always receives
    // the layout root. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.aty_loan_failure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoanFailureBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing view's id,
    // which the error message then resolves.
    missingId: {
      id = R.id.tv_know;
      TextView knowButton = ViewBindings.findChildViewById(rootView, id);
      if (knowButton == null) {
        break missingId;
      }

      id = R.id.ll_mark;
      LinearLayout markLayout = ViewBindings.findChildViewById(rootView, id);
      if (markLayout == null) {
        break missingId;
      }

      // The given root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new LoanFailureBinding((ConstraintLayout) rootView, knowButton, markLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
