/*
 * Binds a section layout with a LinearLayout root, a RecyclerView and a title TextView. Both
 * inflate overloads end in bind, which checks the RecyclerView first and then the title, and
 * throws a NullPointerException naming the first one it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.item_first_user_info.
 */
public final class SectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView firstRv;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the two children found by bind; no checks happen here.
   */
  private SectionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView firstRv,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.firstRv = firstRv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the section's own root for bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_first_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked first, so if both views are absent, the error names first_rv.
      id = R.id.first_rv;
      RecyclerView firstRv = ViewBindings.findChildViewById(rootView, id);
      if (firstRv == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws.
      return new SectionBinding((LinearLayout) rootView, firstRv, tvTitle);
    }
    // Reached only after a break; id holds the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
