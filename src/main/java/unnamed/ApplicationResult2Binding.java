/*
 * Gives typed access to the 17 views of the aty_application_result2 layout and its LinearLayout
 * root. inflate() builds the layout and passes the root to bind(). bind() looks up each required
 * id in a fixed order and builds the binding only when every lookup succeeds; otherwise it throws,
 * naming the first id it could not find. Every field is final and is set once by the private
 * constructor, so a binding always refers to the views of a single inflated tree.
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

/**
 * Holds the views of R.layout.aty_application_result2.
 */
public final class ApplicationResult2Binding implements ViewBinding {
  /**
   * The root that bind() was given, cast to LinearLayout; a tree whose root is another type fails
   * with ClassCastException, but only after all 17 lookups have passed.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBankCard;

  @NonNull
  public final ImageView ivBase;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivRealName;

  @NonNull
  public final ImageView ivReplenish;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llBankCard;

  @NonNull
  public final LinearLayout llBase;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llRealName;

  @NonNull
  public final LinearLayout llReplenish;

  @NonNull
  public final TextView tvBankCard;

  @NonNull
  public final TextView tvBase;

  @NonNull
  public final TextView tvRealName;

  @NonNull
  public final TextView tvReplenish;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Declared as a plain View, so a view of any type with the view_status id satisfies bind().
   */
  @NonNull
  public final View viewStatus;

  private ApplicationResult2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBankCard, @NonNull ImageView ivBase, @NonNull ImageView ivLoading,
      @NonNull ImageView ivRealName, @NonNull ImageView ivReplenish, @NonNull LinearLayout llBack,
      @NonNull LinearLayout llBankCard, @NonNull LinearLayout llBase,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llRealName,
      @NonNull LinearLayout llReplenish,
      @NonNull TextView tvBankCard, @NonNull TextView tvBase, @NonNull TextView tvRealName,
      @NonNull TextView tvReplenish, @NonNull TextView tvSubmit, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.ivBankCard = ivBankCard;
    this.ivBase = ivBase;
    this.ivLoading = ivLoading;
    this.ivRealName = ivRealName;
    this.ivReplenish = ivReplenish;
    this.llBack = llBack;
    this.llBankCard = llBankCard;
    this.llBase = llBase;
    this.llLoading = llLoading;
    this.llRealName = llRealName;
    this.llReplenish = llReplenish;
    this.tvBankCard = tvBankCard;
    this.tvBase = tvBase;
    this.tvRealName = tvRealName;
    this.tvReplenish = tvReplenish;
    this.tvSubmit = tvSubmit;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the view a host displays; BaseBindingFragment, for example, returns getRoot() from
   * onCreateView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationResult2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into LayoutParams;
    // pass a parent through the three-argument form when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationResult2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that LayoutParams are built for the root; attaching is done by
    // hand below because inflating with attach set to true returns the parent, not the layout root
    // that bind() needs.
    View root = inflater.inflate(R.layout.aty_application_result2, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, before any
      // binding is made.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationResult2Binding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that the code after the block can name the one
    // that failed.
    int id;
    // Any missing view breaks out of this block to the throw below; reaching the return means all
    // 17 views were found.
    missingId: {
      id = R.id.iv_bankCard;
      // Searches the views under rootView; the result is cast to the declared type, so a view of
      // another type at this id throws ClassCastException instead of taking the missing-view path.
      ImageView ivBankCard = ViewBindings.findChildViewById(rootView, id);
      if (ivBankCard == null) {
        break missingId;
      }

      id = R.id.iv_base;
      ImageView ivBase = ViewBindings.findChildViewById(rootView, id);
      if (ivBase == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_realName;
      ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivRealName == null) {
        break missingId;
      }

      id = R.id.iv_replenish;
      ImageView ivReplenish = ViewBindings.findChildViewById(rootView, id);
      if (ivReplenish == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_bankCard;
      LinearLayout llBankCard = ViewBindings.findChildViewById(rootView, id);
      if (llBankCard == null) {
        break missingId;
      }

      id = R.id.ll_base;
      LinearLayout llBase = ViewBindings.findChildViewById(rootView, id);
      if (llBase == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_realName;
      LinearLayout llRealName = ViewBindings.findChildViewById(rootView, id);
      if (llRealName == null) {
        break missingId;
      }

      id = R.id.ll_replenish;
      LinearLayout llReplenish = ViewBindings.findChildViewById(rootView, id);
      if (llReplenish == null) {
        break missingId;
      }

      id = R.id.tv_bankCard;
      TextView tvBankCard = ViewBindings.findChildViewById(rootView, id);
      if (tvBankCard == null) {
        break missingId;
      }

      id = R.id.tv_base;
      TextView tvBase = ViewBindings.findChildViewById(rootView, id);
      if (tvBase == null) {
        break missingId;
      }

      id = R.id.tv_realName;
      TextView tvRealName = ViewBindings.findChildViewById(rootView, id);
      if (tvRealName == null) {
        break missingId;
      }

      id = R.id.tv_replenish;
      TextView tvReplenish = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenish == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order; views of the same type
      // could be swapped without any compile error.
      return new ApplicationResult2Binding((LinearLayout) rootView, ivBankCard, ivBase, ivLoading,
          ivRealName, ivReplenish, llBack, llBankCard, llBase, llLoading, llRealName, llReplenish,
          tvBankCard, tvBase, tvRealName, tvReplenish, tvSubmit, viewStatus);
    }
    // getResourceName gives the id in "package:type/entry" form, for example ending in
    // ":id/tv_submit" when that is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, which passes up through inflate() unchanged to whoever
    // built the screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
