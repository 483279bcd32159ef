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
 * Holds the views of R.layout.dialog_use.
 */
public final class AgreementSourceDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvPurposeFour;

  @NonNull
  public final TextView tvPurposeOne;

  @NonNull
  public final TextView tvPurposeThree;

  @NonNull
  public final TextView tvPurposeTwo;

  private AgreementSourceDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPurposeFour, @NonNull TextView tvPurposeOne,
      @NonNull TextView tvPurposeThree, @NonNull TextView tvPurposeTwo) {
    this.rootView = rootView;
    this.tvPurposeFour = tvPurposeFour;
    this.tvPurposeOne = tvPurposeOne;
    this.tvPurposeThree = tvPurposeThree;
    this.tvPurposeTwo = tvPurposeTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementSourceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementSourceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementSourceDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dialog_tv4;
      TextView tvPurposeFour = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeFour == null) {
        break missingId;
      }

      id = R.id.dialog_tv1;
      TextView tvPurposeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeOne == null) {
        break missingId;
      }

      id = R.id.dialog_tv3;
      TextView tvPurposeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeThree == null) {
        break missingId;
      }

      id = R.id.dialog_tv2;
      TextView tvPurposeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvPurposeTwo == null) {
        break missingId;
      }

      return new AgreementSourceDialogBinding((LinearLayout) rootView, tvPurposeFour,
          tvPurposeOne, tvPurposeThree, tvPurposeTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
