package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tallelia.loan.R2;

/**
 * Holds the views of the aty_account layout; every field is set once in the constructor and bind()
 * never passes null.
 */
public final class AccountBinding implements ViewBinding {
  @NonNull2
  public final LinearLayout root;

  @NonNull2
  public final LinearLayout llBack;

  @NonNull2
  public final TextView tvLogOff;

  @NonNull2
  public final TextView tvLogOut;

  @NonNull2
  public final TextView tvNotice;

  public AccountBinding(@NonNull2 LinearLayout root, @NonNull2 LinearLayout llBack,
      @NonNull2 TextView tvLogOff, @NonNull2 TextView tvLogOut, @NonNull2 TextView tvNotice) {
    this.root = root;
    this.llBack = llBack;
    this.tvLogOff = tvLogOff;
    this.tvLogOut = tvLogOut;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull2
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull2
  public static AccountBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static AccountBinding inflate(@NonNull2 LayoutInflater inflater,
      @Nullable2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout params, so inflate never attaches the
    // view itself.
    View root = inflater.inflate(R2.Layout.aty_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static AccountBinding bind(@NonNull2 View rootView) {
    // Looks up each child in turn; the id of the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this block and skips the return, with id holding the
    // missing view's id.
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

      // The layout's root view must be a LinearLayout, or this cast throws ClassCastException.
      return new AccountBinding((LinearLayout) rootView, llBack, tvLogOff, tvLogOut, tvNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
