/*
 * Wraps the item_other layout, a LinearLayout root, in an object holding ten child views: three
 * LinearLayouts, three ImageViews and four TextViews. Callers get an instance either from inflate,
 * which inflates the layout and passes the root to bind, or from bind on a root they already have.
 * bind resolves every child before the constructor runs, and it stops at the first absent child
 * with an exception naming that id. Once built, the fields are final, and getRoot hands back the
 * same root that was bound.
 */
package com.tallelia.loan.databinding;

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

public final class ItemOtherBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout one;

  @NonNull
  public final ImageView oneIv;

  @NonNull
  public final TextView oneTitle;

  @NonNull
  public final LinearLayout two;

  @NonNull
  public final ImageView twoIv1;

  @NonNull
  public final ImageView twoIv2;

  @NonNull
  public final LinearLayout twoLl1;

  @NonNull
  public final LinearLayout twoLl2;

  @NonNull
  public final TextView twoTitle1;

  @NonNull
  public final TextView twoTitle2;

  public ItemOtherBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout one,
      @NonNull ImageView oneIv, @NonNull TextView oneTitle, @NonNull LinearLayout two,
      @NonNull ImageView twoIv1, @NonNull ImageView twoIv2, @NonNull LinearLayout twoLl1,
      @NonNull LinearLayout twoLl2, @NonNull TextView twoTitle1, @NonNull TextView twoTitle2) {
    this.rootView = rootView;
    this.one = one;
    this.oneIv = oneIv;
    this.oneTitle = oneTitle;
    this.two = two;
    this.twoIv1 = twoIv1;
    this.twoIv2 = twoIv2;
    this.twoLl1 = twoLl1;
    this.twoLl2 = twoLl2;
    this.twoTitle1 = twoTitle1;
    this.twoTitle2 = twoTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root of item_other is inflated without a container to interpret its
    // layout_ attributes. Its layout params are therefore not set from the XML until the view is
    // added somewhere else.
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so bind receives the layout's own root rather than
   * the parent. The root is added to parent only when asked, and in that case parent must be
   * non-null.
   */
  @NonNull
  public static ItemOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOtherBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and write id before each search, so a break reports only the
    // first gap. If twoIv2 is missing, id holds R.id.twoIv2 and the four lookups after it (twoLl1
    // through twoTitle2) are skipped.
    missingId: {
      id = R.id.one;
      LinearLayout one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.oneIv;
      ImageView oneIv = ViewBindings.findChildViewById(rootView, id);
      if (oneIv == null) {
        break missingId;
      }

      id = R.id.oneTitle;
      TextView oneTitle = ViewBindings.findChildViewById(rootView, id);
      if (oneTitle == null) {
        break missingId;
      }

      id = R.id.two;
      LinearLayout two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.twoIv1;
      ImageView twoIv1 = ViewBindings.findChildViewById(rootView, id);
      if (twoIv1 == null) {
        break missingId;
      }

      id = R.id.twoIv2;
      ImageView twoIv2 = ViewBindings.findChildViewById(rootView, id);
      if (twoIv2 == null) {
        break missingId;
      }

      id = R.id.twoLl1;
      LinearLayout twoLl1 = ViewBindings.findChildViewById(rootView, id);
      if (twoLl1 == null) {
        break missingId;
      }

      id = R.id.twoLl2;
      LinearLayout twoLl2 = ViewBindings.findChildViewById(rootView, id);
      if (twoLl2 == null) {
        break missingId;
      }

      id = R.id.twoTitle1;
      TextView twoTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (twoTitle1 == null) {
        break missingId;
      }

      id = R.id.twoTitle2;
      TextView twoTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (twoTitle2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all ten children are found, so a missing child
      // is reported before a wrong root type.
      return new ItemOtherBinding((LinearLayout) rootView, one, oneIv, oneTitle, two, twoIv1,
          twoIv2, twoLl1, twoLl2, twoTitle1, twoTitle2);
    }
    // Turns the failing int id into its resource name for the message. The label and this local
    // variable share the name missingId, which Java allows because labels have their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
