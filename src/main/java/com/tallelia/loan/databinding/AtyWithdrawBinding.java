/*
 * Holds typed references to the views of the aty_withdraw layout so callers can reach them without
 * repeated ID lookups. Both inflate overloads build the view tree from that layout and pass it to
 * bind, which finds each of the fifteen required children by ID and only then creates the holder.
 * bind can also be called directly on a tree inflated elsewhere. The root must be a
 * ConstraintLayout and every listed child must exist, or bind throws before any holder is made.
 * All fields are final, so a holder stays tied to the one tree it was built from.
 */
package com.tallelia.loan.databinding;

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
import com.tallelia.loan.view.LastInputEditText;

public final class AtyWithdrawBinding implements ViewBinding {
  /**
   * Top of the view tree that every other field sits under; getRoot returns this same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelected;

  @NonNull
  public final LastInputEditText etMoney;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llProtocol;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvInterest;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTerm;

  @NonNull
  public final TextView tvUse;

  /**
   * Stores the views exactly as given, with no checks; bind is the path that proves each one
   * exists, so a direct caller must supply real views itself.
   */
  public AtyWithdrawBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelected,
      @NonNull LastInputEditText etMoney, @NonNull ImageView ivArrow, @NonNull ImageView ivLoading,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llProtocol, @NonNull TextView title,
      @NonNull TextView tvAll, @NonNull TextView tvBank, @NonNull TextView tvInterest,
      @NonNull TextView tvNext, @NonNull TextView tvPlan, @NonNull TextView tvProtocol,
      @NonNull TextView tvTerm, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.etMoney = etMoney;
    this.ivArrow = ivArrow;
    this.ivLoading = ivLoading;
    this.llLoading = llLoading;
    this.llProtocol = llProtocol;
    this.title = title;
    this.tvAll = tvAll;
    this.tvBank = tvBank;
    this.tvInterest = tvInterest;
    this.tvNext = tvNext;
    this.tvPlan = tvPlan;
    this.tvProtocol = tvProtocol;
    this.tvTerm = tvTerm;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static AtyWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root's layout params can be built from it.
   * Attaching is done separately below because asking the inflater to attach would make it return
   * the parent, and bind needs the layout's own root.
   */
  @NonNull
  public static AtyWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_withdraw, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step writes its ID into id before searching, so on a miss id still names that view. For
   * example, if tv_bank is absent, the first eight lookups succeed, id holds R.id.tv_bank, and the
   * exception carries that name.
   */
  @NonNull
  public static AtyWithdrawBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its resource name.
    int id;
    // A break skips the return and falls through to the exception below; the return at the end of
    // this block is the only normal exit.
    missingId: {
      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.et_money;
      LastInputEditText etMoney = ViewBindings.findChildViewById(rootView, id);
      if (etMoney == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_interest;
      TextView tvInterest = ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a tree with any other root type
      // fails here with ClassCastException.
      return new AtyWithdrawBinding((ConstraintLayout) rootView, cbSelected, etMoney, ivArrow,
          ivLoading, llLoading, llProtocol, title, tvAll, tvBank, tvInterest, tvNext, tvPlan,
          tvProtocol, tvTerm, tvUse);
    }
    // getResourceName gives the package:type/name form of the ID, which is more readable in the
    // message than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
