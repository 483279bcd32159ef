/*
 * Wraps a form layout whose ConstraintLayout root holds thirty-three required child views. These
 * are an ImageView, a back container, a content container, a ProgressBar, a content text, a submit
 * text, fourteen tvSelect TextViews and thirteen tvValue TextViews. inflate builds the view tree
 * and passes its root to bind. bind looks up every id in one fixed order and calls the private
 * constructor only when all are present. The first id that is not found stops the search, and bind
 * throws a NullPointerException built from its resource name. All fields are final and set once.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_form.
 */
public final class ActivityFormBinding implements ViewBinding {
  /**
   * Always the view passed to bind, cast to ConstraintLayout, so a root of another type never
   * reaches this field.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id iv_loading. The field name and the id differ, so look for iv_loading when
   * tracing this view in the layout.
   */
  @NonNull
  public final ImageView ivRotate;

  @NonNull
  public final LinearLayout llBack;

  /**
   * Bound from ll_content6. tvContent6 is a separate required lookup using tv_content6.
   */
  @NonNull
  public final LinearLayout llContent6;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvContent6;

  /**
   * Each tvSelectN field pairs one to one with the id tv_selectN, for N from 1 to 14.
   */
  @NonNull
  public final TextView tvSelect1;

  @NonNull
  public final TextView tvSelect10;

  @NonNull
  public final TextView tvSelect11;

  @NonNull
  public final TextView tvSelect12;

  @NonNull
  public final TextView tvSelect13;

  @NonNull
  public final TextView tvSelect14;

  @NonNull
  public final TextView tvSelect2;

  @NonNull
  public final TextView tvSelect3;

  @NonNull
  public final TextView tvSelect4;

  @NonNull
  public final TextView tvSelect5;

  @NonNull
  public final TextView tvSelect6;

  @NonNull
  public final TextView tvSelect7;

  @NonNull
  public final TextView tvSelect8;

  @NonNull
  public final TextView tvSelect9;

  @NonNull
  public final TextView tvSubmit;

  /**
   * The tvValueN fields are found through ids spelled tv_ValueN with a capital V. If an id is
   * renamed in the layout, its R.id reference in bind no longer compiles.
   */
  @NonNull
  public final TextView tvValue1;

  @NonNull
  public final TextView tvValue10;

  @NonNull
  public final TextView tvValue11;

  @NonNull
  public final TextView tvValue12;

  @NonNull
  public final TextView tvValue13;

  @NonNull
  public final TextView tvValue14;

  @NonNull
  public final TextView tvValue2;

  @NonNull
  public final TextView tvValue4;

  @NonNull
  public final TextView tvValue5;

  @NonNull
  public final TextView tvValue6;

  @NonNull
  public final TextView tvValue7;

  @NonNull
  public final TextView tvValue8;

  @NonNull
  public final TextView tvValue9;

  /**
   * Only bind calls this, after every view has been found. Twenty-nine of the parameters are
   * TextViews in a row, so argument position is the only thing tying each view to its field.
   */
  private ActivityFormBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRotate,
      @NonNull LinearLayout llBack, @NonNull LinearLayout llContent6,
      @NonNull ProgressBar progressBar, @NonNull TextView tvContent6, @NonNull TextView tvSelect1,
      @NonNull TextView tvSelect10, @NonNull TextView tvSelect11, @NonNull TextView tvSelect12,
      @NonNull TextView tvSelect13, @NonNull TextView tvSelect14, @NonNull TextView tvSelect2,
      @NonNull TextView tvSelect3, @NonNull TextView tvSelect4, @NonNull TextView tvSelect5,
      @NonNull TextView tvSelect6, @NonNull TextView tvSelect7, @NonNull TextView tvSelect8,
      @NonNull TextView tvSelect9, @NonNull TextView tvSubmit, @NonNull TextView tvValue1,
      @NonNull TextView tvValue10, @NonNull TextView tvValue11, @NonNull TextView tvValue12,
      @NonNull TextView tvValue13, @NonNull TextView tvValue14, @NonNull TextView tvValue2,
      @NonNull TextView tvValue4, @NonNull TextView tvValue5, @NonNull TextView tvValue6,
      @NonNull TextView tvValue7, @NonNull TextView tvValue8, @NonNull TextView tvValue9) {
    this.rootView = rootView;
    this.ivRotate = ivRotate;
    this.llBack = llBack;
    this.llContent6 = llContent6;
    this.progressBar = progressBar;
    this.tvContent6 = tvContent6;
    this.tvSelect1 = tvSelect1;
    this.tvSelect10 = tvSelect10;
    this.tvSelect11 = tvSelect11;
    this.tvSelect12 = tvSelect12;
    this.tvSelect13 = tvSelect13;
    this.tvSelect14 = tvSelect14;
    this.tvSelect2 = tvSelect2;
    this.tvSelect3 = tvSelect3;
    this.tvSelect4 = tvSelect4;
    this.tvSelect5 = tvSelect5;
    this.tvSelect6 = tvSelect6;
    this.tvSelect7 = tvSelect7;
    this.tvSelect8 = tvSelect8;
    this.tvSelect9 = tvSelect9;
    this.tvSubmit = tvSubmit;
    this.tvValue1 = tvValue1;
    this.tvValue10 = tvValue10;
    this.tvValue11 = tvValue11;
    this.tvValue12 = tvValue12;
    this.tvValue13 = tvValue13;
    this.tvValue14 = tvValue14;
    this.tvValue2 = tvValue2;
    this.tvValue4 = tvValue4;
    this.tvValue5 = tvValue5;
    this.tvValue6 = tvValue6;
    this.tvValue7 = tvValue7;
    this.tvValue8 = tvValue8;
    this.tvValue9 = tvValue9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received. Calling this never inflates again.
    return rootView;
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent so layout params are built, but without attaching, then adds the view
    // by hand. This keeps bind's argument the layout root. attachToParent set to true with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.aty_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormBinding bind(@NonNull View rootView) {
    int id;
    // Thirty-three lookups in sequence. Each assigns id before searching, so a break leaves id
    // naming the first absent view, and later ids are never checked.
    missingId: {
      id = R.id.iv_loading;
      ImageView ivRotate = ViewBindings.findChildViewById(rootView, id);
      if (ivRotate == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_content6;
      LinearLayout llContent6 = ViewBindings.findChildViewById(rootView, id);
      if (llContent6 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_content6;
      TextView tvContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent6 == null) {
        break missingId;
      }

      // Lookups follow the string order of the ids, so tv_select10 through tv_select14 come before
      // tv_select2. A missing tv_select2 is reported only if tv_select1 and tv_select10 to
      // tv_select14 all exist.
      id = R.id.tv_select1;
      TextView tvSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect1 == null) {
        break missingId;
      }

      id = R.id.tv_select10;
      TextView tvSelect10 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect10 == null) {
        break missingId;
      }

      id = R.id.tv_select11;
      TextView tvSelect11 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect11 == null) {
        break missingId;
      }

      id = R.id.tv_select12;
      TextView tvSelect12 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect12 == null) {
        break missingId;
      }

      id = R.id.tv_select13;
      TextView tvSelect13 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect13 == null) {
        break missingId;
      }

      id = R.id.tv_select14;
      TextView tvSelect14 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect14 == null) {
        break missingId;
      }

      id = R.id.tv_select2;
      TextView tvSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect2 == null) {
        break missingId;
      }

      id = R.id.tv_select3;
      TextView tvSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect3 == null) {
        break missingId;
      }

      id = R.id.tv_select4;
      TextView tvSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect4 == null) {
        break missingId;
      }

      id = R.id.tv_select5;
      TextView tvSelect5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect5 == null) {
        break missingId;
      }

      id = R.id.tv_select6;
      TextView tvSelect6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect6 == null) {
        break missingId;
      }

      id = R.id.tv_select7;
      TextView tvSelect7 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect7 == null) {
        break missingId;
      }

      id = R.id.tv_select8;
      TextView tvSelect8 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect8 == null) {
        break missingId;
      }

      id = R.id.tv_select9;
      TextView tvSelect9 = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect9 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The tv_Value ids follow the same string order: 1, then 10 to 14, then 2 and 4 onward to 9.
      id = R.id.tv_Value1;
      TextView tvValue1 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue1 == null) {
        break missingId;
      }

      id = R.id.tv_Value10;
      TextView tvValue10 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue10 == null) {
        break missingId;
      }

      id = R.id.tv_Value11;
      TextView tvValue11 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue11 == null) {
        break missingId;
      }

      id = R.id.tv_Value12;
      TextView tvValue12 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue12 == null) {
        break missingId;
      }

      id = R.id.tv_Value13;
      TextView tvValue13 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue13 == null) {
        break missingId;
      }

      id = R.id.tv_Value14;
      TextView tvValue14 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue14 == null) {
        break missingId;
      }

      id = R.id.tv_Value2;
      TextView tvValue2 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue2 == null) {
        break missingId;
      }

      id = R.id.tv_Value4;
      TextView tvValue4 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue4 == null) {
        break missingId;
      }

      id = R.id.tv_Value5;
      TextView tvValue5 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue5 == null) {
        break missingId;
      }

      id = R.id.tv_Value6;
      TextView tvValue6 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue6 == null) {
        break missingId;
      }

      id = R.id.tv_Value7;
      TextView tvValue7 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue7 == null) {
        break missingId;
      }

      id = R.id.tv_Value8;
      TextView tvValue8 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue8 == null) {
        break missingId;
      }

      id = R.id.tv_Value9;
      TextView tvValue9 = ViewBindings.findChildViewById(rootView, id);
      if (tvValue9 == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which matches the constructor's parameter order.
      // Swapping any two TextViews would still compile but would put a view in the wrong field.
      return new ActivityFormBinding((ConstraintLayout) rootView, ivRotate, llBack, llContent6,
          progressBar, tvContent6, tvSelect1, tvSelect10, tvSelect11, tvSelect12, tvSelect13,
          tvSelect14, tvSelect2, tvSelect3, tvSelect4, tvSelect5, tvSelect6, tvSelect7, tvSelect8,
          tvSelect9, tvSubmit, tvValue1, tvValue10, tvValue11, tvValue12, tvValue13, tvValue14,
          tvValue2, tvValue4, tvValue5, tvValue6, tvValue7, tvValue8, tvValue9);
    }
    // getResourceName expands the int id into the "package:id/entry" form, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a layout lacking ll_content6 fails after iv_loading and ll_back were found, with
    // "Missing required view with ID: <package>:id/ll_content6".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
