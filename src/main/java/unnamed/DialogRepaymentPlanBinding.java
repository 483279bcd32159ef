/*
 * Binds the dialog_plan layout, whose root is a ShadowLayout rather than a LinearLayout. bind
 * looks up only three views: a close text, a RecyclerView and a money text. The constructor stores
 * each of them under two field names, so six fields hold three objects. inflate builds the layout
 * and always passes its root to bind, which throws for the first ID it cannot find.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lihang.ShadowLayout;
import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.dialog_plan. close and closeButton are one view. recyclerView and
 * rvPlan are one view. title and tvTotalAmount are one view.
 */
public final class DialogRepaymentPlanBinding implements ViewBinding {
  /**
   * The root is typed as ShadowLayout, and getRoot returns that type.
   */
  @NonNull
  public final ShadowLayout rootView;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Takes three views and fills six fields: closeButton, rvPlan and tvTotalAmount reuse close,
   * recyclerView and title.
   */
  private DialogRepaymentPlanBinding(@NonNull ShadowLayout rootView, @NonNull TextView close,
      @NonNull RecyclerView recyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.closeButton = close;
    this.recyclerView = recyclerView;
    // rvPlan == recyclerView; an adapter set through one name is the adapter of the other.
    this.rvPlan = recyclerView;
    this.title = title;
    // title and tvTotalAmount both point to the view with ID dialog_money.
    this.tvTotalAmount = title;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRepaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ShadowLayout root, not the parent, is returned to bind.
    View root = inflater.inflate(R.layout.dialog_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRepaymentPlanBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw with id still holding the ID that was searched.
    missingId: {
      id = R.id.dialog_close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.dialog_money;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ShadowLayout.
      return new DialogRepaymentPlanBinding((ShadowLayout) rootView, close, recyclerView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
