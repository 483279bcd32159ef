/*
 * Wraps the bank-card info layout and exposes its ConstraintLayout root and five required child
 * views as final fields. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up each id in a fixed order and calls the private constructor only when every view is
 * found, so a caller never gets a partly filled binding. The first id that is not found ends the
 * search, and bind throws a NullPointerException that names that id's resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_bankcard_info.
 */
public final class ActivityBankCardInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout backView;

  @NonNull
  public final ImageView loadingIcon;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitView;

  private ActivityBankCardInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backView, @NonNull ImageView loadingIcon,
      @NonNull LinearLayout loadingView, @NonNull RecyclerView recyclerView,
      @NonNull TextView submitView) {
    this.rootView = rootView;
    this.backView = backView;
    this.loadingIcon = loadingIcon;
    this.loadingView = loadingView;
    this.recyclerView = recyclerView;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast once and stored. It does not inflate a
    // new view.
    return rootView;
  }

  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankCardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params, but attach is false so the
    // view is not added yet. Adding it by hand next means bind always gets the layout's own root.
    // If attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.aty_bankcard_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankCardInfoBinding bind(@NonNull View rootView) {
    int id;
    // The label and the String below can both be named missingId because Java keeps labels in a
    // separate namespace. Each break leaves id holding the first id that was not found.
    missingId: {
      id = R.id.ll_back;
      LinearLayout backView = ViewBindings.findChildViewById(rootView, id);
      if (backView == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitView = ViewBindings.findChildViewById(rootView, id);
      if (submitView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // for example the root of some other layout.
      return new ActivityBankCardInfoBinding((ConstraintLayout) rootView, backView, loadingIcon,
          loadingView, recyclerView, submitView);
    }
    // getResourceName returns the full "package:id/entry" form. For example, a missing ll_back
    // gives "Missing required view with ID: <package>:id/ll_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
