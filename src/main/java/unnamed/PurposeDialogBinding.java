/*
 * Binds the dialog_use layout, a LinearLayout with four text views. inflate builds the tree and
 * hands it to bind, which resolves each child by ID and only then calls the private constructor,
 * so every field is non-null on any returned object.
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
 * Holds the views of R.layout.dialog_use.
 */
public final class PurposeDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvTraining;

  @NonNull
  public final TextView tvTravel;

  private PurposeDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDaily,
      @NonNull TextView tvHome, @NonNull TextView tvTraining, @NonNull TextView tvTravel) {
    this.rootView = rootView;
    this.tvDaily = tvDaily;
    this.tvHome = tvHome;
    this.tvTraining = tvTraining;
    this.tvTravel = tvTravel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurposeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurposeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than by the inflater, so parent must be
    // non-null when it is true.
    View root = inflater.inflate(R.layout.dialog_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurposeDialogBinding bind(@NonNull View rootView) {
    int id;
    // Field names do not follow the ID numbers: tvDaily is dialog_tv1, tvHome is dialog_tv4,
    // tvTraining is dialog_tv3 and tvTravel is dialog_tv2. Lookups go in field order, so if
    // dialog_tv4 and dialog_tv3 are both absent, the message names dialog_tv4.
    missingId: {
      id = R.id.dialog_tv1;
      TextView tvDaily = ViewBindings.findChildViewById(rootView, id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.dialog_tv4;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.dialog_tv3;
      TextView tvTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvTraining == null) {
        break missingId;
      }

      id = R.id.dialog_tv2;
      TextView tvTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvTravel == null) {
        break missingId;
      }

      return new PurposeDialogBinding((LinearLayout) rootView, tvDaily, tvHome, tvTraining,
          tvTravel);
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
