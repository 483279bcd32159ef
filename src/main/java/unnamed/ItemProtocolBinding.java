/*
 * Binds the views of the item_loan_protocols layout, five found views exposed through eleven
 * fields. The inflate overloads build the tree and delegate to bind. bind looks up all, iv,
 * container, protocol and tv in that order and throws on the first miss. The constructor then
 * copies each found view into every field that aliases it, so aliased fields always point at the
 * same object.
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
 * Holds the views of R.layout.item_loan_protocols. all and allLayout are one view. arrowView and
 * iconView and iv are one view. container and containerLayout are one view. titleText and
 * titleView and tv are one view.
 */
public final class ItemProtocolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * all and allLayout are the same LinearLayout, found by R.id.all.
   */
  @NonNull
  public final LinearLayout all;

  @NonNull
  public final LinearLayout allLayout;

  /**
   * arrowView, iconView and iv all hold the ImageView found by R.id.iv.
   */
  @NonNull
  public final ImageView arrowView;

  /**
   * container and containerLayout are the same LinearLayout, found by R.id.container.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView protocol;

  /**
   * titleText, titleView and tv all hold the TextView found by R.id.tv.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView tv;

  /**
   * Takes only the five distinct views; each alias field below is filled from one of these.
   */
  private ItemProtocolBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout all,
      @NonNull ImageView arrowView, @NonNull LinearLayout container, @NonNull TextView protocol,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.all = all;
    this.allLayout = all;
    this.arrowView = arrowView;
    this.container = container;
    this.containerLayout = container;
    this.iconView = arrowView;
    this.iv = arrowView;
    this.protocol = protocol;
    this.titleText = titleText;
    this.titleView = titleText;
    this.tv = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; when attachToParent is true, parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.item_loan_protocols, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtocolBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order all, iv, container, protocol, tv decides which id is reported when several
    // are absent.
    missingId: {
      id = R.id.all;
      LinearLayout all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView arrowView = ViewBindings.findChildViewById(rootView, id);
      if (arrowView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type throws
      // ClassCastException.
      return new ItemProtocolBinding((LinearLayout) rootView, all, arrowView, container, protocol,
          titleText);
    }
    // The message carries the resource name of the failing id, for example "…:id/protocol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
