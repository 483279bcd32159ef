package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallelia.loan.R;

/**
 * Holds the views of the aty_bill layout. Every field is set once in the constructor and none is
 * null after bind returns.
 */
public final class BillBinding implements ViewBinding {
  @NonNull2
  public final RelativeLayout root;

  @NonNull2
  public final LinearLayout llBack;

  @NonNull2
  public final RecyclerView recyclerView;

  @NonNull2
  public final RelativeLayout titleLayout;

  @NonNull2
  public final TextView tvFirst;

  @NonNull2
  public final TextView tvMoney;

  @NonNull2
  public final TextView tvTerm;

  public BillBinding(@NonNull2 RelativeLayout root, @NonNull2 LinearLayout llBack,
      @NonNull2 RecyclerView recyclerView, @NonNull2 RelativeLayout titleLayout,
      @NonNull2 TextView tvFirst, @NonNull2 TextView tvMoney, @NonNull2 TextView tvTerm) {
    this.root = root;
    this.llBack = llBack;
    this.recyclerView = recyclerView;
    this.titleLayout = titleLayout;
    this.tvFirst = tvFirst;
    this.tvMoney = tvMoney;
    this.tvTerm = tvTerm;
  }

  @Override
  @NonNull2
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull2
  public static BillBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static BillBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root, so bind receives that
    // view and not the parent. When a parent is given, it only supplies the layout params.
    View root = inflater.inflate(R.layout.aty_bill, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static BillBinding bind(@NonNull2 View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_first;
      TextView tvFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvFirst == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_term;
      TextView tvTerm = ViewBindings.findChildViewById(rootView, id);
      if (tvTerm == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException.
      return new BillBinding((RelativeLayout) rootView, llBack, recyclerView, titleLayout, tvFirst,
          tvMoney, tvTerm);
    }
    // Only the first missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
