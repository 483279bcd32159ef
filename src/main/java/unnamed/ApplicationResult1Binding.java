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
 * Holds the views of R.layout.aty_application_result1.
 */
public final class ApplicationResult1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout backButton;

  @NonNull
  public final TextView createTimeText;

  @NonNull
  public final LinearLayout loadingLayout;

  @NonNull
  public final ImageView loadingView;

  @NonNull
  public final TextView loanForLabel;

  @NonNull
  public final LinearLayout loanForLayout;

  @NonNull
  public final TextView loanForText;

  @NonNull
  public final TextView platformName;

  @NonNull
  public final View statusBarView;

  private ApplicationResult1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout backButton, @NonNull TextView createTimeText,
      @NonNull LinearLayout loadingLayout, @NonNull ImageView loadingView,
      @NonNull TextView loanForLabel, @NonNull LinearLayout loanForLayout,
      @NonNull TextView loanForText, @NonNull TextView platformName, @NonNull View statusBarView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.createTimeText = createTimeText;
    this.loadingLayout = loadingLayout;
    this.loadingView = loadingView;
    this.loanForLabel = loanForLabel;
    this.loanForLayout = loanForLayout;
    this.loanForText = loanForText;
    this.platformName = platformName;
    this.statusBarView = statusBarView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplicationResult1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplicationResult1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.aty_application_result1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplicationResult1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_back;
      LinearLayout backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView createTimeText = ViewBindings.findChildViewById(rootView, id);
      if (createTimeText == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.loan_for_label;
      TextView loanForLabel = ViewBindings.findChildViewById(rootView, id);
      if (loanForLabel == null) {
        break missingId;
      }

      id = R.id.ll_use;
      LinearLayout loanForLayout = ViewBindings.findChildViewById(rootView, id);
      if (loanForLayout == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView loanForText = ViewBindings.findChildViewById(rootView, id);
      if (loanForText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView platformName = ViewBindings.findChildViewById(rootView, id);
      if (platformName == null) {
        break missingId;
      }

      id = R.id.view_status;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      return new ApplicationResult1Binding((LinearLayout) rootView, backButton, createTimeText,
          loadingLayout, loadingView, loanForLabel, loanForLayout, loanForText, platformName,
          statusBarView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
