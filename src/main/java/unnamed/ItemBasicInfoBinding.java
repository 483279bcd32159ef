/*
 * Binds item_api_fill_info for a form row with a title, an arrow, a main EditText and a secondary
 * LinearLayout holding ID number, phone number and spouse name inputs. The same layout is also
 * bound by ItemDynamicFieldBinding and ItemDynamicFormBinding, but this class requires the most
 * IDs of the three, seven, and bind throws on the first it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.item_api_fill_info.
 */
public final class ItemBasicInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * The row's main input, looked up under R.id.edit.
   */
  @NonNull
  public final EditText edit;

  @NonNull
  public final EditText idNumber;

  @NonNull
  public final EditText phoneNumber;

  /**
   * LinearLayout under R.id.secondary; the ID number, phone number and spouse name fields are
   * looked up separately, not through this container.
   */
  @NonNull
  public final LinearLayout secondary;

  @NonNull
  public final EditText spouseName;

  @NonNull
  public final TextView title;

  private ItemBasicInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull EditText edit, @NonNull EditText idNumber, @NonNull EditText phoneNumber,
      @NonNull LinearLayout secondary, @NonNull EditText spouseName, @NonNull TextView title) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.edit = edit;
    this.idNumber = idNumber;
    this.phoneNumber = phoneNumber;
    this.secondary = secondary;
    this.spouseName = spouseName;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBasicInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The same layout resource as the other two item_api_fill_info bindings; parent gives layout
    // params, and only the addView below attaches the view.
    View root = inflater.inflate(R.layout.item_api_fill_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasicInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that fails breaks out with id left on it. For example, with arrow, edit and
    // idNumber present but phoneNumber missing, the lookups for secondary, spouseName and title
    // never run and the message names phoneNumber.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.idNumber;
      EditText idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumber;
      EditText phoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      // Binding succeeds only if every one of the seven IDs resolves; a row inflated without the
      // secondary inputs fails here rather than later when a field is used.
      id = R.id.secondary;
      LinearLayout secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      id = R.id.spouseName;
      EditText spouseName = ViewBindings.findChildViewById(rootView, id);
      if (spouseName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, throwing ClassCastException for any other root type, then
      // hands the seven children over in constructor parameter order.
      return new ItemBasicInfoBinding((LinearLayout) rootView, arrow, edit, idNumber, phoneNumber,
          secondary, spouseName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
