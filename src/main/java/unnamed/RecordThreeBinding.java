/*
 * Binds the views of one screen layout to final fields, so callers reach each widget by name
 * instead of by repeated lookups. Both inflate overloads inflate the layout and then hand its root
 * to bind; callers that already hold an inflated root call bind directly. bind looks up nine child
 * views in a fixed order and builds the instance only when all of them are found. The first lookup
 * that comes back null stops the sequence and raises a NullPointerException naming that view's
 * resource, so no caller ever gets a partly filled binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;
import com.tallelia.loan.view.LastInputEditText;

/**
 * Holds the views of R.layout.aty_record_three.
 */
public final class RecordThreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the view found under the id view_status, so search the layout for that id rather than
   * for one called content.
   */
  @NonNull
  public final View content;

  @NonNull
  public final LastInputEditText et11;

  @NonNull
  public final LastInputEditText et12;

  @NonNull
  public final LastInputEditText et14;

  @NonNull
  public final LastInputEditText et9;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so every instance comes out of bind after all nine lookups succeed; the arguments are
   * stored exactly as given.
   */
  private RecordThreeBinding(@NonNull ConstraintLayout rootView, @NonNull View content,
      @NonNull LastInputEditText et11, @NonNull LastInputEditText et12,
      @NonNull LastInputEditText et14, @NonNull LastInputEditText et9, @NonNull LinearLayout llBack,
      @NonNull TextView tv10, @NonNull TextView tv13, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.content = content;
    this.et11 = et11;
    this.et12 = et12;
    this.et14 = et14;
    this.et9 = et9;
    this.llBack = llBack;
    this.tv10 = tv10;
    this.tv13 = tv13;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root instead of parent, and bind
    // needs that root; parent still supplies layout params when given. With attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.aty_record_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordThreeBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that failed.
    int id;
    // Any failed lookup breaks out of this labelled block straight to the error path; the label
    // and the later local String share the name missingId, which Java allows because labels have
    // their own namespace.
    missingId: {
      id = R.id.view_status;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et11;
      LastInputEditText et11 = ViewBindings.findChildViewById(rootView, id);
      if (et11 == null) {
        break missingId;
      }

      id = R.id.et12;
      LastInputEditText et12 = ViewBindings.findChildViewById(rootView, id);
      if (et12 == null) {
        break missingId;
      }

      id = R.id.et14;
      LastInputEditText et14 = ViewBindings.findChildViewById(rootView, id);
      if (et14 == null) {
        break missingId;
      }

      id = R.id.et9;
      LastInputEditText et9 = ViewBindings.findChildViewById(rootView, id);
      if (et9 == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, for example when bind is
      // given the root of another layout. The arguments must keep the constructor's order, because
      // the four LastInputEditText and three TextView arguments can be swapped without a compile
      // error.
      return new RecordThreeBinding((ConstraintLayout) rootView, content, et11, et12, et14, et9,
          llBack, tv10, tv13, tvNext);
    }
    // getResourceName gives the full package:type/entry form of the id, so if et12 were the first
    // view not found, the message would end in id/et12.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
