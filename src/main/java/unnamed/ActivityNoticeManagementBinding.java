/*
 * Binds the notice-management screen layout to typed view fields: inflate turns the layout
 * resource into a view tree, and bind looks up each required child by id and builds the binding
 * only when every one is found. Callers use getRoot for the whole tree and the public fields for
 * single views such as the switch and its text.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tallelia.loan.R2;

public final class ActivityNoticeManagementBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final RelativeLayout tips;

  @NonNull
  public final Switch noticeSwitch;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView title;

  public ActivityNoticeManagementBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull LinearLayout back, @NonNull LinearLayout notice, @NonNull RelativeLayout tips,
      @NonNull Switch noticeSwitch, @NonNull TextView noticeText, @NonNull TextView title) {
    this.root = root;
    this.icon = icon;
    this.back = back;
    this.notice = notice;
    this.tips = tips;
    this.noticeSwitch = noticeSwitch;
    this.noticeText = noticeText;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityNoticeManagementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are applied and the view is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeManagementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps the inflated view
    // as the returned root; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R2.Layout.activity_notice_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeManagementBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // child that was not found.
    int id;
    // Children are looked up in a fixed order and the first null breaks out, so only one missing
    // id is reported even if several are absent.
    missingId: {
      id = R2.Id.img_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R2.Id.ll_back;
      LinearLayout back = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R2.Id.ll_notice;
      LinearLayout notice = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R2.Id.rl_tips;
      RelativeLayout tips = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R2.Id.switch_notice;
      Switch noticeSwitch = (Switch) ViewBindings.findChildViewById(rootView, id);
      if (noticeSwitch == null) {
        break missingId;
      }

      id = R2.Id.tv_notice;
      TextView noticeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R2.Id.tv_title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityNoticeManagementBinding((LinearLayout) rootView, icon, back, notice, tips,
          noticeSwitch, noticeText, title);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
