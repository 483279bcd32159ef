/*
 * Binds the main layout, whose root is a LinearLayout holding four container rows and four text
 * views whose ids share suffixes: home, loan, loanHomePage and mine. Both inflate methods finish
 * in bind, and bind alone constructs instances. It finds every one of the eight children in a
 * fixed order, containers first and texts second, and returns a binding only when none is absent.
 * The first missing id is reported by resource name through a NullPointerException.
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
 * Holds the views of R.layout.activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llLoan;

  @NonNull
  public final LinearLayout llLoanHomePage;

  @NonNull
  public final LinearLayout llMine;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvLoan;

  @NonNull
  public final TextView tvLoanHomePage;

  @NonNull
  public final TextView tvMine;

  /**
   * Private; bind passes only references it has already checked against null.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHome,
      @NonNull LinearLayout llLoan, @NonNull LinearLayout llLoanHomePage,
      @NonNull LinearLayout llMine, @NonNull TextView tvHome, @NonNull TextView tvLoan,
      @NonNull TextView tvLoanHomePage, @NonNull TextView tvMine) {
    this.rootView = rootView;
    this.llHome = llHome;
    this.llLoan = llLoan;
    this.llLoanHomePage = llLoanHomePage;
    this.llMine = llMine;
    this.tvHome = tvHome;
    this.tvLoan = tvLoan;
    this.tvLoanHomePage = tvLoanHomePage;
    this.tvMine = tvMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root carries no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching happens on the next
    // lines, and only with a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every container row is looked up before any text, so a layout missing both ll_mine and
    // tv_home reports ll_mine. id is set before each lookup so that the break leaves it pointing
    // at the failure.
    missingId: {
      id = R.id.ll_home;
      LinearLayout llHome = ViewBindings.findChildViewById(rootView, id);
      if (llHome == null) {
        break missingId;
      }

      id = R.id.ll_loan;
      LinearLayout llLoan = ViewBindings.findChildViewById(rootView, id);
      if (llLoan == null) {
        break missingId;
      }

      id = R.id.ll_loanHomePage;
      LinearLayout llLoanHomePage = ViewBindings.findChildViewById(rootView, id);
      if (llLoanHomePage == null) {
        break missingId;
      }

      id = R.id.ll_mine;
      LinearLayout llMine = ViewBindings.findChildViewById(rootView, id);
      if (llMine == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_loan;
      TextView tvLoan = ViewBindings.findChildViewById(rootView, id);
      if (tvLoan == null) {
        break missingId;
      }

      id = R.id.tv_loanHomePage;
      TextView tvLoanHomePage = ViewBindings.findChildViewById(rootView, id);
      if (tvLoanHomePage == null) {
        break missingId;
      }

      id = R.id.tv_mine;
      TextView tvMine = ViewBindings.findChildViewById(rootView, id);
      if (tvMine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all eight lookups
      // succeeded.
      return new ActivityMainBinding((LinearLayout) rootView, llHome, llLoan, llLoanHomePage,
          llMine, tvHome, tvLoan, tvLoanHomePage, tvMine);
    }
    // Only reached through a break; the resource name makes the exception identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
