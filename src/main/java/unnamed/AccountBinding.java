/*
 * Wraps the inflated account layout so callers reach its LinearLayout root and four named
 * descendant views through final fields instead of repeated lookups. inflate creates the views and
 * hands them to bind, which resolves each required id under the root and constructs the binding
 * only when all four are found, so no field is ever null. bind can also take a view inflated
 * elsewhere.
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

import com.tallelia.loan.R2;

public final class AccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvNotice;

  public AccountBinding(@NonNull LinearLayout root, @NonNull LinearLayout llBack,
      @NonNull TextView tvLogOff, @NonNull TextView tvLogOut, @NonNull TextView tvNotice) {
    this.root = root;
    this.llBack = llBack;
    this.tvLogOff = tvLogOff;
    this.tvLogOut = tvLogOut;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here and attaching happens below, so attachToParent
    // true with a null parent throws from addView.
    View root = inflater.inflate(R2.Layout.aty_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported.
    int id;
    // Breaking out of this labelled block skips the return and leaves id set to the lookup that
    // failed.
    missingId: {
      id = R2.Id.ll_back;
      LinearLayout llBack = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R2.Id.tv_logOff;
      TextView tvLogOff = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R2.Id.tv_logOut;
      TextView tvLogOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R2.Id.tv_notice;
      TextView tvNotice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The view given to bind must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new AccountBinding((LinearLayout) rootView, llBack, tvLogOff, tvLogOut, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
