package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import com.tallelia.loan.R2;

/**
 * Holds the views of activity_notice_management; every field is final and set once in the
 * constructor.
 */
public final class ActivityNoticeManagementBinding implements z35 {
  @NonNull2
  public final LinearLayout root;

  @NonNull2
  public final ImageView icon;

  @NonNull2
  public final LinearLayout back;

  @NonNull2
  public final LinearLayout notice;

  @NonNull2
  public final RelativeLayout tips;

  @NonNull2
  public final Switch noticeSwitch;

  @NonNull2
  public final TextView noticeText;

  @NonNull2
  public final TextView title;

  public ActivityNoticeManagementBinding(@NonNull2 LinearLayout root, @NonNull2 ImageView icon,
      @NonNull2 LinearLayout back, @NonNull2 LinearLayout notice, @NonNull2 RelativeLayout tips,
      @NonNull2 Switch noticeSwitch, @NonNull2 TextView noticeText, @NonNull2 TextView title) {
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
  @NonNull2
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull2
  public static ActivityNoticeManagementBinding inflate(@NonNull2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull2
  public static ActivityNoticeManagementBinding inflate(@NonNull2 LayoutInflater inflater, @Nullable2 ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches here; attaching is done below, so bind always receives the
    // inflated root itself.
    View root = inflater.inflate(R2.Layout.activity_notice_management, parent, false);
    // Passing true together with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull2
  public static ActivityNoticeManagementBinding bind(@NonNull2 View rootView) {
    // id always holds the last ID looked up, so after a break it names the first missing view in
    // lookup order.
    int id;
    missingId: {
      id = R2.Id.img_icon;
      ImageView icon = (ImageView) a45.a(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R2.Id.ll_back;
      LinearLayout back = (LinearLayout) a45.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R2.Id.ll_notice;
      LinearLayout notice = (LinearLayout) a45.a(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R2.Id.rl_tips;
      RelativeLayout tips = (RelativeLayout) a45.a(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R2.Id.switch_notice;
      Switch noticeSwitch = (Switch) a45.a(rootView, id);
      if (noticeSwitch == null) {
        break missingId;
      }

      id = R2.Id.tv_notice;
      TextView noticeText = (TextView) a45.a(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R2.Id.tv_title;
      TextView title = (TextView) a45.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root view must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new ActivityNoticeManagementBinding((LinearLayout) rootView, icon, back, notice, tips,
          noticeSwitch, noticeText, title);
    }
    // A missing view is reported with its resource name rather than the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
