/*
 * Binds views of the item_grid layout, exposing several fields that point at the same view
 * objects. The inflate overloads build the tree and call bind. bind looks up iv, container, sl,
 * subscript and tv in that order and throws on the first one it cannot find. The constructor
 * assigns each found image view and text view to three fields apiece.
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

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.item_grid. iv and ivIcon are one view. tv and tvName are one view.
 */
public final class ItemNavigationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * iv, ivIcon and image all hold the same ImageView, the one found by R.id.iv.
   */
  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Bound from the view with id R.id.container, typed only as View.
   */
  @NonNull
  public final View layoutItem;

  @NonNull
  public final ShadowLayout sl;

  @NonNull
  public final TextView subscript;

  /**
   * tv, tvName and text all hold the same TextView, the one found by R.id.tv.
   */
  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView text;

  private ItemNavigationBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv,
      @NonNull View layoutItem, @NonNull ShadowLayout sl, @NonNull TextView subscript,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.image = iv;
    this.text = tv;
    this.iv = iv;
    this.ivIcon = iv;
    this.layoutItem = layoutItem;
    this.sl = sl;
    this.subscript = subscript;
    this.tv = tv;
    this.tvName = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same layout resource as ItemGridBinding; the root is laid out against parent but attached
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationBinding bind(@NonNull View rootView) {
    int id;
    // All five ids must be present under rootView, sl and subscript included; otherwise the first
    // missing one is named in the thrown exception.
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.container;
      View layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.sl;
      ShadowLayout sl = ViewBindings.findChildViewById(rootView, id);
      if (sl == null) {
        break missingId;
      }

      id = R.id.subscript;
      TextView subscript = ViewBindings.findChildViewById(rootView, id);
      if (subscript == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemNavigationBinding((LinearLayout) rootView, iv, layoutItem, sl, subscript,
          tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
