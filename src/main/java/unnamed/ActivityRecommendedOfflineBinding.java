/*
 * Binds sixteen children of a ConstraintLayout-rooted layout to final fields, with both inflate
 * paths ending in bind. bind resolves each child in a fixed order, casting it to its field type,
 * and throws on the first absent ID with that ID's resource name, so a returned binding holds no
 * nulls. It shares fourteen IDs with ActivityRecommendedApiBinding but binds a different layout
 * and additionally requires tv_rate and tv_use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tallelia.loan.R;

/**
 * Holds the views of R.layout.aty_recommended_offline.
 */
public final class ActivityRecommendedOfflineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.cb_selected, the same ID ActivityRecommendedApiBinding exposes as cbAgree.
   */
  @NonNull
  public final CheckBox cbSelected;

  /**
   * Found under R.id.et_money; the view must be an EditText or the cast in bind throws.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final LinearLayout llProtocol;

  /**
   * Found under R.id.tv_congratulations.
   */
  @NonNull
  public final TextView tvGreeting;

  @NonNull
  public final TextView tvMonths;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Found under R.id.tv_rate, one of two IDs required here but not by
   * ActivityRecommendedApiBinding; tvUse is the other.
   */
  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Private so that instances exist only after bind has found all sixteen views.
   */
  private ActivityRecommendedOfflineBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelected, @NonNull EditText etAmount, @NonNull ImageView ivLoading,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llBack, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llLoading, @NonNull LinearLayout llProtocol,
      @NonNull TextView tvGreeting, @NonNull TextView tvMonths, @NonNull TextView tvName,
      @NonNull TextView tvProtocol, @NonNull TextView tvRate, @NonNull TextView tvTitle,
      @NonNull TextView tvUse, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.cbSelected = cbSelected;
    this.etAmount = etAmount;
    this.ivLoading = ivLoading;
    this.ivLogo = ivLogo;
    this.llBack = llBack;
    this.llDetails = llDetails;
    this.llLoading = llLoading;
    this.llProtocol = llProtocol;
    this.tvGreeting = tvGreeting;
    this.tvMonths = tvMonths;
    this.tvName = tvName;
    this.tvProtocol = tvProtocol;
    this.tvRate = tvRate;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
    this.tvWithdraw = tvWithdraw;
  }

  /**
   * Always the same ConstraintLayout that was passed to the constructor.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendedOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendedOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout root that bind expects; when
    // attachToParent is true it is added here, which needs a non-null parent.
    View root = inflater.inflate(R.layout.aty_recommended_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendedOfflineBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Lookup order decides the report: with cb_selected and tv_use both absent, the message
      // names cb_selected.
      id = R.id.cb_selected;
      // Searches only the root's descendants, not the root itself, and takes the first match in
      // child order when an ID repeats.
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.et_money;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ll_back;
      LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.ll_protocol;
      LinearLayout llProtocol = ViewBindings.findChildViewById(rootView, id);
      if (llProtocol == null) {
        break missingId;
      }

      id = R.id.tv_congratulations;
      TextView tvGreeting = ViewBindings.findChildViewById(rootView, id);
      if (tvGreeting == null) {
        break missingId;
      }

      id = R.id.tv_months;
      TextView tvMonths = ViewBindings.findChildViewById(rootView, id);
      if (tvMonths == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, after all lookups, so a wrong root type
      // surfaces as ClassCastException only when every child exists.
      return new ActivityRecommendedOfflineBinding((ConstraintLayout) rootView, cbSelected,
          etAmount, ivLoading, ivLogo, llBack, llDetails, llLoading, llProtocol, tvGreeting,
          tvMonths, tvName, tvProtocol, tvRate, tvTitle, tvUse, tvWithdraw);
    }
    // Converts the failing ID to its package:id/entry name; a missing tv_rate yields a message
    // ending in id/tv_rate, thrown as an unchecked NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
