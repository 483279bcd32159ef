/*
 * Runs a loan app's personal-centre screen: at startup it masks and shows the stored phone number,
 * sets up a looping banner, checks for a newer app version and fetches the encrypted home-page
 * module config. A successful config call with where 0 refreshes the profile and renders the
 * personal-centre modules. With where 1, from the complete-information button, it starts a chain
 * through order node, user info, leave-certification config, bank-card and liveness routing,
 * agreements and a new loan order. creditReportUrl and protocolList are filled by responses and
 * read by clicks and the agreement dialog, and hasNewVersion picks the update dialog. One
 * lastClickTime throttles taps across the fragment, its adapters and its dialogs.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.DefaultWebClient;
import com.just.agentweb.R;
import com.tallelia.loan.R2;
import com.tallelia.loan.databinding.ItemOtherBinding;
import com.tallelia.loan.activity.AboutUsAty;
import com.tallelia.loan.activity.AccountManagementAty;
import com.tallelia.loan.activity.ContactServiceAty;
import com.tallelia.loan.activity.LinkAty;
import com.tallelia.loan.activity.LoginAty;
import com.tallelia.loan.activity.NewsAty;
import com.tallelia.loan.activity.RealNameAfterLoginAty;
import com.tallelia.loan.activity.SuggestionsAty;
import com.tallelia.loan.activity.UserAgreementAty;
import com.tallelia.loan.activity.UserInfoActivity;
import com.tallelia.loan.activity.loans.AssessmentAty;
import com.tallelia.loan.activity.loans.BankcardInfoAty;
import com.tallelia.loan.activity.loans.LivingBodyAty;
import com.tallelia.loan.activity.loans.LoanFailureAty;
import com.tallelia.loan.activity.loans.LoanQueryAty;
import com.tallelia.loan.activity.loans.ObtainQuotaAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.LoopBannerBean;
import com.tallelia.loan.bean.OtherBannerBean;
import com.tallelia.loan.bean.PersonalCenterRenderBean;
import com.tallelia.loan.bean.ProtocolBean;
import com.tallelia.loan.bean.QueryUserInfoBean;
import com.tallelia.loan.bean.RetainedCapitalBean;
import com.tallelia.loan.bean.UserInfoBean;
import com.tallelia.loan.bean.VersionBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import com.hjq.permissions.XXPermissions;
import com.tallelia.loan.activity.loans.ProtocolWebChromeClient;
import com.tallelia.loan.activity.loans.ProtocolWebSettings;
import com.tallelia.loan.activity.loans.ProtocolWebViewClient;
import com.zhpan.bannerview.BaseViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The fragment is itself the click listener for every top-level control, so all taps arrive in
 * onClick and are told apart by view id; inner adapters and dialogs reach the same fields and
 * network methods through the implicit outer reference.
 */
public final class PersonalCenterFragment extends BaseBindingFragment<FragMineBinding> {
  /**
   * Starts empty and is overwritten only by a non-empty link from a creditReport component in the
   * render response, so an earlier link survives a later response that has none; while it is
   * empty, taps on the report row open nothing.
   */
  @NonNull public String creditReportUrl = ""; // 信用报告链接
  /**
   * Final and shared: queryAgreements clears and refills it in place before ProtocolDialog is
   * shown, and ProtocolAdapter reads it directly for its item count and rows, so the dialog shows
   * whatever the last agreement query left here.
   */
  @NonNull public final ArrayList<ProtocolBean> protocolList = new ArrayList<>(); // 协议列表
  /**
   * False until checkAppVersion finds a strictly newer server version; a tap on the update row
   * before that response arrives, or when the check was skipped, shows CloseDialog instead of
   * UpdateDialog.
   */
  public boolean hasNewVersion; // 是否有新版本
  /**
   * Assigned only when a newer version is found and then shown in UpdateDialog's text; otherwise
   * it keeps its empty initial value.
   */
  @Nullable public String latestVersion = ""; // 最新版本号
  /**
   * Epoch milliseconds of the last tap seen by isRapidClick, shared by every handler that calls
   * it, so a tap on any control within 800 ms of a tap on another is also dropped.
   */
  public long lastClickTime; // 上一次点击时间
  public int retryCount;

  /**
   * 获取 ViewBinding
   * <p>
   * 创建并返回绑定的视图绑定对象，用于访问 Fragment 的根视图。
   */
  @NonNull
  @Override
  public FragMineBinding inflateBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
    return FragMineBinding.inflate(inflater, container, false);
  }

  /**
   * 打开应用设置页面
   * <p>
   * 通过 Intent 打开当前应用的设置详情页面，让用户可以手动配置权限和其他设置。
   */
  public void openAppSettings() {
    // This action string is the value of Settings.ACTION_APPLICATION_DETAILS_SETTINGS; the system
    // screen uses the package part of the data URI to choose which app's details to open.
    Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
    // 设置当前应用包名
    Uri uri = Uri.fromParts("package", getActivity() != null ? getActivity().getPackageName() : null, null);
    intent.setData(uri);
    // requireActivity is not used here, but startActivity still needs the fragment to be attached;
    // the only caller, the permission branch of onClick, checks isAdded first.
    startActivity(intent);
  }

  /**
   * 显示 OAID 信息
   * <p>
   * 长按时显示设备的 OAID（匿名设备标识符）和 OAID 接口信息。
   */
  private boolean showOaidInfo(@Nullable View view) {
    if (isAdded()) {
      // String.valueOf turns a null from storage into the text "null", so the toast can show that
      // word instead of failing.
      String addOaidInterface = String.valueOf(getMmkv().decodeString("AddOaidInterface", ""));
      String oaid = String.valueOf(getMmkv().decodeString("OAID", ""));
      Toast.makeText(requireActivity(), addOaidInterface + "+++" + oaid, Toast.LENGTH_SHORT).show();
    }
    // Returns true even when the fragment is detached, so the long press is always consumed and no
    // ordinary click is fired after it.
    return true;
  }

  /**
   * 初始化界面数据
   * <p>
   * 获取用户手机号并脱敏显示，初始化轮播图 Banner 及其指示器，
   * 检查应用版本更新，查询首页模块配置。
   */
  @Override
  public void initViews() {
    String mobile = getMmkv().decodeString("USER_MOBILE", "");
    // Masking keeps the first three characters and everything from index 8 on, with five stars
    // between: an 11-digit number 13812345678 becomes 138*****678. substring(8) needs at least 8
    // characters, so the stored value is expected to be a full phone number.
    if (getBinding() != null && getBinding().tvPhone != null) {
      // 显示前3位和第9位起的号码，中间用*号代替
      getBinding().tvPhone.setText((mobile != null ? mobile.substring(0, 3) : null) + "*****"
          + (mobile != null ? mobile.substring(8) : null));
    }
    // 初始化 Banner：轮播参数与指示器样式
    if (getBinding() != null && getBinding().bannerView != null) {
      // Banner pages come later from queryPersonalCenterRender through refreshData, so this block
      // only fixes behaviour and indicator look; the adapter starts with no pages.
      getBinding().bannerView.setAutoPlay(true);
      getBinding().bannerView.setCanLoop(true);
      // Auto-play moves to the next page every 3000 ms, and each page change animates over 1000
      // ms.
      getBinding().bannerView.setInterval(3 * 1000);
      getBinding().bannerView.setScrollDuration(1000);
      getBinding().bannerView.setPageStyle(2);
      ToolUtils toolUtils = ToolUtils.INSTANCE;
      // Dimension arguments are given in dp and converted to pixels with the current activity's
      // density, so a 15 dp margin becomes 45 px on a 3x screen.
      getBinding().bannerView.setPageMargin(toolUtils.dpToPxInt(requireActivity(), 15));
      getBinding().bannerView.setIndicatorView(getBinding().indicatorView);
      getBinding().bannerView.setIndicatorStyle(4);
      getBinding().bannerView.setIndicatorSliderGap(toolUtils.dpToPxInt(requireActivity(), 8));
      getBinding().bannerView.setIndicatorGravity(0);
      getBinding().bannerView.setIndicatorSlideMode(4);
      // Two widths are passed, 8 dp and 15 dp, the first for ordinary indicator sliders and the
      // second for the selected one, matching the white and yellow colour pair set below.
      getBinding().bannerView.setIndicatorSliderWidth(toolUtils.dpToPxInt(requireActivity(), 8), toolUtils.dpToPxInt(requireActivity(), 15));
      getBinding().bannerView.setIndicatorHeight(toolUtils.dpToPxInt(requireActivity(), 4));
      getBinding().bannerView.setIndicatorSliderColor(getBinding().bannerView.getResources().getColor(R2.Color2.white), getBinding().bannerView.getResources().getColor(R2.Color2.yellow));
      // 设置 Banner 适配器
      getBinding().bannerView.setAdapter(new LoopBannerAdapter());
      // create() is called after every setter and the adapter are in place; the banner's later
      // refreshData and listener calls in the render callback rely on this prepared instance.
      getBinding().bannerView.create();
    }
    // 检查版本更新
    checkAppVersion();
    // 查询首页模块配置
    queryHomeModule(0);
  }

  /**
   * 初始化事件监听器
   * <p>
   * 为界面中的所有交互控件设置点击和长按事件监听器。
   */
  @Override
  public void bindListeners() {
    // 查询消息
    if (getBinding() != null && getBinding().ivNews != null) {
      // Every control below registers the fragment itself, and each registration is guarded
      // because the binding or a view may be absent.
      getBinding().ivNews.setOnClickListener(this);
    }
    // 联系客服
    if (getBinding() != null && getBinding().ivService != null) {
      getBinding().ivService.setOnClickListener(this);
    }
    // 完善信息
    if (getBinding() != null && getBinding().tvComplete != null) {
      getBinding().tvComplete.setOnClickListener(this);
    }
    // 账户管理
    if (getBinding() != null && getBinding().llManage != null) {
      getBinding().llManage.setOnClickListener(this);
    }
    // 信用报告
    if (getBinding() != null && getBinding().llReport != null) {
      getBinding().llReport.setOnClickListener(this);
    }
    // 关于我们
    if (getBinding() != null && getBinding().llAbout != null) {
      getBinding().llAbout.setOnClickListener(this);
    }
    // 投诉建议
    if (getBinding() != null && getBinding().llSuggestions != null) {
      getBinding().llSuggestions.setOnClickListener(this);
    }
    // 用户协议
    if (getBinding() != null && getBinding().llAgreement != null) {
      getBinding().llAgreement.setOnClickListener(this);
    }
    // 版本更新
    if (getBinding() != null && getBinding().llUpdate != null) {
      getBinding().llUpdate.setOnClickListener(this);
    }
    // 权限管理
    if (getBinding() != null && getBinding().llPermission != null) {
      getBinding().llPermission.setOnClickListener(this);
    }
    // 用户信息
    if (getBinding() != null && getBinding().llUserInfo != null) {
      getBinding().llUserInfo.setOnClickListener(this);
    }
    // OAID 长按标识
    if (getBinding() != null && getBinding().ivHead != null) {
      // The head image only has a long-click handler, which shows stored device identifier values
      // in a toast.
      getBinding().ivHead.setOnLongClickListener(this::showOaidInfo);
    }
  }

  /**
   * 防抖函数
   * <p>
   * 用于防止用户快速连续点击同一控件。
   * 比较当前时间与上次点击时间，如果时间差小于 800 毫秒则视为快速点击，
   * 不执行相应操作。
   */
  private boolean isRapidClick() {
    // Wall-clock milliseconds are used, so a change of the device clock can make the difference
    // negative and count as rapid.
    long now = System.currentTimeMillis();
    // On the first call lastClickTime is 0, so the difference is the full epoch time and the tap
    // passes.
    boolean rapidClick = now - lastClickTime < 800L;
    // The time is recorded even when the tap is rejected, so steady tapping keeps extending the
    // window: taps at 0, 500 and 1000 ms let only the first through, because each later one is
    // under 800 ms after the one before it.
    lastClickTime = now;
    return rapidClick;
  }

  /**
   * Each branch first runs isRapidClick, then reports an analytics event with the same fixed
   * arguments except for the page name, then opens its page; the update row reports nothing and
   * only shows a dialog.
   */
  @Override
  public void onClick(@NonNull View v) {
    int id = v.getId();
    if (id == R2.Id.iv_news) {
      // 查询消息
      if (!isRapidClick()) {
        // 上报标记（页面名称：消息中心）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        // reportEvent is given the activity and the MMKV store before the isAdded check below, so
        // it runs while the fragment is still attached at tap time.
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "消息中心", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "消息中心", "", ""
        );
        if (isAdded()) {
          startActivity(new Intent(requireActivity(), NewsAty.class));
        }
      }
    } else if (id == R2.Id.iv_service) {
      // 联系客服
      if (!isRapidClick()) {
        // 上报标记（页面名称：联系客服）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "联系客服", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "联系客服", "", ""
        );
        if (isAdded()) {
          startActivity(new Intent(requireActivity(), ContactServiceAty.class));
        }
      }
    } else if (id == R2.Id.tv_complete) {
      // 完善信息
      if (!isRapidClick()) {
        // 上报标记（页面名称：完善信息）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        // Rather than opening a page, this tap refetches the home-page config with where set to 1,
        // and a successful response starts the loan-application chain through
        // queryUserInfoForBankcard.
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "完善信息", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "完善信息", "", ""
        );
        // 查询首页模块配置
        queryHomeModule(1);
      }
    } else if (id == R2.Id.ll_manage) {
      // 账户管理
      if (!isRapidClick()) {
        // 上报标记（页面名称：账号管理）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "账号管理", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "账号管理", "", ""
        );
        if (isAdded()) {
          startActivity(new Intent(requireActivity(), AccountManagementAty.class));
        }
      }
    } else if (id == R2.Id.ll_report) {
      // 信用报告
      if (!isRapidClick() && isAdded() && !creditReportUrl.isEmpty()) {
        // 上报标记（页面名称：信用报告）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        // This branch is entered only when the tap is not rapid, the fragment is attached and a
        // credit-report link has arrived; because isRapidClick is evaluated first, a tap while the
        // link is still empty still resets the 800 ms window.
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "信用报告", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "信用报告", "", ""
        );
        // LinkAty receives the page address in the "url" extra, the same key used by the banner
        // and other-banner clicks.
        Intent intent = new Intent(requireActivity(), LinkAty.class);
        intent.putExtra("url", creditReportUrl);
        startActivity(intent);
      }
    } else if (id == R2.Id.ll_about) {
      // 关于我们
      if (!isRapidClick()) {
        // 上报标记（页面名称：关于我们）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "关于我们", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "关于我们", "", ""
        );
        if (isAdded()) {
          startActivity(new Intent(requireActivity(), AboutUsAty.class));
        }
      }
    } else if (id == R2.Id.ll_suggestions) {
      // 投诉建议
      if (!isRapidClick()) {
        // 上报标记（页面名称：投诉建议）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "投诉建议", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "投诉建议", "", ""
        );
        if (isAdded()) {
          startActivity(new Intent(requireActivity(), SuggestionsAty.class));
        }
      }
    } else if (id == R2.Id.ll_agreement) {
      // 用户协议
      if (!isRapidClick()) {
        // 上报标记（页面名称：用户协议）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "用户协议", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "用户协议", "", ""
        );
        if (isAdded()) {
          startActivity(new Intent(requireActivity(), UserAgreementAty.class));
        }
      }
    } else if (id == R2.Id.ll_permission) {
      // 权限管理
      if (!isRapidClick()) {
        // 上报标记（页面名称：权限管理）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "权限管理", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "权限管理", "", ""
        );
        if (isAdded()) {
          // Opens the system details page for this app, where the user can change its permissions
          // by hand.
          openAppSettings();
        }
      }
    } else if (id == R2.Id.ll_user_info) {
      // 用户信息
      if (!isRapidClick()) {
        // 上报标记（页面名称：个人信息）
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        toolUtils.reportEvent(
            requireActivity(), getMmkv(), 1, "个人中心模板", "个人信息", 2, "个人中心",
            "e_o_user_centor", "e_page", "page_name", "个人信息", "", ""
        );
        if (isAdded()) {
          startActivity(new Intent(requireActivity(), UserInfoActivity.class));
        }
      }
    } else if (id == R2.Id.ll_update) {
      // 版本更新
      if (!isRapidClick()) {
        // The choice rests on the flag from the last version response; if that response has not
        // arrived, this shows the no-update dialog.
        if (hasNewVersion) {
          new UpdateDialog(requireActivity()).show();
        } else {
          new CloseDialog(requireActivity()).show();
        }
      }
    }
  }

  @Override
  public void onPause() {
    // Auto-scroll is stopped while the fragment is paused and restarted in onResume, so the banner
    // only loops while visible.
    super.onPause();
    // 暂停轮播
    if (getBinding() != null && getBinding().bannerView != null) getBinding().bannerView.stopLoop();
  }

  @Override
  public void onResume() {
    // Resuming restarts the banner loop stopped in onPause.
    super.onResume();
    // 开始轮播
    if (getBinding() != null && getBinding().bannerView != null) getBinding().bannerView.startLoop();
  }

  /**
   * 轮播图适配器
   * <p>
   * 负责将轮播图数据绑定到 ItemBannerBinding 视图中，
   * 使用 Glide 加载图片，支持图片加载失败时的占位图。
   */
  public final class LoopBannerAdapter extends com.zhpan.bannerview.BaseBannerAdapter<LoopBannerBean> {
    @Override
    public int getLayoutId(int viewType) {
      // Each banner page is inflated from this one layout whatever the view type.
      return R2.Layout.item_banner;
    }

    @Override
    public void bindData(@Nullable BaseViewHolder<LoopBannerBean> holder, @Nullable LoopBannerBean bean, int position, int pageSize) {
      // The page's binding is rebuilt from the recycled item view on every bind, so no per-holder
      // state is kept.
      ItemBannerBinding itemBinding = ItemBannerBinding.bind(holder.itemView);
      ToolUtils toolUtils = ToolUtils.INSTANCE;
      // Images load only while the host activity is alive; if it is destroyed the page keeps
      // whatever image it had. A null bean or image loads null, and Glide then shows the
      // placeholder.
      if (!toolUtils.isFragmentActivityDestroyed(requireActivity())) {
        Glide.with(PersonalCenterFragment.this)
            .load(bean != null ? bean.getImage() : null)
            .error(R2.Drawable2.iv_placeholder)
            .into(itemBinding.bannerImage);
      }
    }
  }

  /**
   * 查询个人中心页面模块
   * <p>
   * 调用接口查询个人中心页面的模块配置，包括会员入口、信用报告、腰部广告和其他广告，
   * 并根据查询到的数据渲染页面。
   */
  private void queryPersonalCenterRender() throws Exception {
    // Nothing is sent when the fragment is detached or checkProxy reports true; in both cases the
    // modules keep their current state.
    if (isAdded()) {
      ToolUtils toolUtils = ToolUtils.INSTANCE;
      if (!toolUtils.checkProxy(requireActivity())) {
        // 请求接口路径
        String url = "https://api.lending.example/v2/user/engine/selectModuleConfig";
        // 准备请求参数并加密，然后开始请求
        JSONObject paramData = new JSONObject();
        paramData.put("client", "android");
        paramData.put("source", "1");
        paramData.put("userId", getMmkv().decodeString("USER_ID", ""));
        paramData.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
        paramData.put("moduleKey", "personalCenter");
        String json = paramData.toString();
        // JSONObject.toString escapes forward slashes as \/; removing every backslash restores
        // plain slashes before the text is encrypted, and any other backslash in the values is
        // removed too.
        String data = json.replace("\\", "");
        // The encrypted string is posted as the single form field "data"; the response's data
        // field comes back encrypted as well and is decrypted with a separate key.
        String encrypted = CryptoUtils.encrypt(data, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        // 开始请求
        OkHttpUtils.post().url(url).addParams("data", encrypted).build()
                  .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                      // A failed request is only logged; the visible modules and creditReportUrl
                      // stay as they were.
                      Logger.tag("renderPageError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                      try {
                        Logger.log(Log.ERROR, json);
                        BaseBean baseBean = GsonHolder.getGson().fromJson(json, BaseBean.class);
                        // A status of 1 means success; any other status leaves the page unchanged
                        // without a message.
                        if (baseBean.getStatus() == 1) {
                          // 解密
                          String decrypted = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                          Logger.log(Log.ERROR, decrypted);
                          PersonalCenterRenderBean renderBean = GsonHolder.getGson().fromJson(decrypted, PersonalCenterRenderBean.class);
                          // An empty or missing component list changes nothing, so banner
                          // visibility stays as previously set.
                          if (renderBean.getComponents() != null && renderBean.getComponents().size() > 0) {
                            ArrayList<LoopBannerBean> loopBanners = new ArrayList<>(); // 腰部广告数据
                            ArrayList<OtherBannerBean> otherBanners = new ArrayList<>(); // 其他广告数据
                            String bannerRatio = ""; // 腰部广告比例
                            // Each component is matched against four keys and unknown keys are
                            // skipped; components can repeat, in which case later banners are
                            // appended and later values overwrite earlier ones.
                            for (int i = 0, size = renderBean.getComponents().size(); i < size; i++) {
                              if (Objects.equals(renderBean.getComponents().get(i).getComponentKey(), "memberEntrance")) {
                                // 会员入口
                                if (renderBean.getComponents().get(i).getComponentAttributes() != null && renderBean.getComponents().get(i).getComponentAttributes().size() > 0
                                    && renderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                  try {
                                    if (getBinding() != null && getBinding().slVip != null) {
                                      // The VIP entry is visible only when the value turns into
                                      // the text "1"; any other value hides it, and a failure
                                      // while updating the view is printed and ignored.
                                      getBinding().slVip.setVisibility(String.valueOf(renderBean.getComponents().get(i).getComponentAttributes().get(0).isShowEntrance()).equals("1") ? View.VISIBLE : View.GONE);
                                    }
                                  } catch (Exception e) {
                                    e.printStackTrace();
                                  }
                                }
                              }
                              if (Objects.equals(renderBean.getComponents().get(i).getComponentKey(), "creditReport")) {
                                // 信用报告
                                if (renderBean.getComponents().get(i).getComponentAttributes() != null && renderBean.getComponents().get(i).getComponentAttributes().size() > 0
                                    && renderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                  CharSequence link = renderBean.getComponents().get(i).getComponentAttributes().get(0).getLink();
                                  // Only a non-empty link replaces the stored credit-report URL.
                                  if (link != null && link.length() != 0) {
                                    creditReportUrl = String.valueOf(renderBean.getComponents().get(i).getComponentAttributes().get(0).getLink());
                                  }
                                }
                              }
                              if (Objects.equals(renderBean.getComponents().get(i).getComponentKey(), "waistBanner")) {
                                // 腰部广告
                                if (renderBean.getComponents().get(i).getComponentAttributes() != null && renderBean.getComponents().get(i).getComponentAttributes().size() > 0
                                    && renderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                  // The display ratio is read from the first attribute only, as
                                  // "width*height" text, while every attribute of the component
                                  // becomes one banner page.
                                  bannerRatio = String.valueOf(renderBean.getComponents().get(i).getComponentAttributes().get(0).getSize());
                                  for (int j = 0, size1 = renderBean.getComponents().get(i).getComponentAttributes().size(); j < size1; j++) {
                                    LoopBannerBean loopBannerBean = new LoopBannerBean();
                                    // Image paths from the server are relative, so the API base
                                    // address is prefixed to each one before Glide loads it.
                                    loopBannerBean.setImage(ApiConfig.getBaseUrl() + renderBean.getComponents().get(i).getComponentAttributes().get(j).getImage());
                                    loopBannerBean.setLink(String.valueOf(renderBean.getComponents().get(i).getComponentAttributes().get(j).getLink()));
                                    loopBanners.add(loopBannerBean);
                                  }
                                }
                              }
                              if (Objects.equals(renderBean.getComponents().get(i).getComponentKey(), "otherBanner")) {
                                // 其他广告
                                if (renderBean.getComponents().get(i).getComponentAttributes() != null && renderBean.getComponents().get(i).getComponentAttributes().size() > 0
                                    && renderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                  OtherBannerBean otherBannerBean = new OtherBannerBean();
                                  ArrayList<OtherBannerBean.OtherBannerModel> otherBannerModels = new ArrayList<>();
                                  otherBannerBean.setLayout(renderBean.getComponents().get(i).getComponentAttributes().get(0).getLayout());
                                  // Other banners read their items from the attributes nested
                                  // inside the first attribute, and the component's layout value
                                  // is copied from that same first attribute.
                                  for (int j = 0, size2 = renderBean.getComponents().get(i).getComponentAttributes().get(0).getComponentAttributes().size(); j < size2; j++) {
                                    OtherBannerBean.OtherBannerModel otherBannerModel = new OtherBannerBean.OtherBannerModel();
                                    otherBannerModel.setImage(ApiConfig.getBaseUrl() + renderBean.getComponents().get(i).getComponentAttributes().get(0).getComponentAttributes().get(j).getImage());
                                    otherBannerModel.setName(String.valueOf(renderBean.getComponents().get(i).getComponentAttributes().get(0).getComponentAttributes().get(j).getName()));
                                    otherBannerModel.setLink(String.valueOf(renderBean.getComponents().get(i).getComponentAttributes().get(0).getComponentAttributes().get(j).getLink()));
                                    otherBannerModels.add(otherBannerModel);
                                  }
                                  otherBannerBean.setComponentAttributes(otherBannerModels);
                                  // One OtherBannerBean is added per otherBanner component, so
                                  // each such component becomes one row of the list.
                                  otherBanners.add(otherBannerBean);
                                }
                              }
                            }
                            // The banner block is shown only when the fragment is still attached
                            // and at least one page was built; otherwise it is hidden.
                            if (isAdded() && loopBanners.size() > 0) {
                              try {
                                if (getBinding() != null && getBinding().llBanner != null) {
                                  getBinding().llBanner.setVisibility(View.VISIBLE);
                                }
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                              // 比例格式为 "宽*高"
                              List<String> split = Arrays.asList(bannerRatio.split("\\*", -1));
                              // With a ratio "750*200" on a 1080 px screen where 30 dp is 90 px,
                              // width is 990 and height is 200 * 990 / 750 = 264 in integer
                              // arithmetic; a ratio that does not split into exactly two parts
                              // leaves both at 0.
                              int width = 0, height = 0;
                              if (split != null && split.size() == 2) {
                                width = requireActivity().getResources().getDisplayMetrics().widthPixels;
                                ToolUtils toolUtils = ToolUtils.INSTANCE;
                                width -= toolUtils.dpToPxRounded(requireActivity(), 30.0F);
                                // Multiplying before dividing keeps precision in integer maths;
                                // the ratio's first part is the divisor, so it must be a non-zero
                                // number.
                                height = Integer.parseInt(split.get(1)) * width / Integer.parseInt(split.get(0));
                              }
                              LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                              if (getBinding() != null && getBinding().bannerView != null) {
                                getBinding().bannerView.setLayoutParams(params);
                              }
                              if (getBinding() != null && getBinding().bannerView != null) {
                                // refreshData replaces all pages with this response's list.
                                getBinding().bannerView.refreshData(loopBanners);
                              }
                              if (getBinding() != null && getBinding().bannerView != null) {
                                // The click listener captures this response's list, so a position
                                // indexes the pages shown now; pages with an empty link report and
                                // open nothing.
                                getBinding().bannerView.setOnPageClickListener((view, position) -> {
                                  CharSequence link = loopBanners.get(position).getLink();
                                  if (link != null && link.length() != 0) {
                                    // 上报标记（页面名称：腰通广告）
                                    ToolUtils toolUtils = ToolUtils.INSTANCE;
                                    toolUtils.reportEvent(
                                        requireActivity(), getMmkv(), 1, "个人中心模板", "腰通广告", 2, "个人中心",
                                        "e_o_user_centor", "e_page", "adv_name", loopBanners.get(position).getLink(), "", ""
                                    );
                                    Intent intent = new Intent(requireActivity(), LinkAty.class);
                                    intent.putExtra("url", loopBanners.get(position).getLink());
                                    startActivity(intent);
                                  }
                                });
                              }
                            } else {
                              try {
                                if (getBinding() != null && getBinding().llBanner != null)
                                  getBinding().llBanner.setVisibility(View.GONE);
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                            }
                            // A new layout manager and adapter are set on each successful
                            // response, replacing any rows from an earlier one.
                            if (isAdded() && otherBanners.size() > 0) {
                              try {
                                if (getBinding() != null && getBinding().rvOther != null)
                                  getBinding().rvOther.setVisibility(View.VISIBLE);
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                              if (getBinding() != null && getBinding().rvOther != null)
                                getBinding().rvOther.setLayoutManager(new LinearLayoutManager(requireActivity()));
                              if (getBinding() != null && getBinding().rvOther != null) {
                                getBinding().rvOther.setAdapter(new OtherBannerAdapter(requireActivity(), otherBanners));
                              }
                            } else {
                              try {
                                if (getBinding() != null && getBinding().rvOther != null)
                                  getBinding().rvOther.setVisibility(View.GONE);
                              } catch (Exception e) {
                                e.printStackTrace();
                              }
                            }
                          }
                        }
                      } catch (Throwable t) {
                        // sneakyThrow rethrows any failure from parsing or decrypting, checked or
                        // not, without wrapping it, so it leaves this callback.
                        throw sneakyThrow(t);
                      }
                    }
                  });
      }
    }
  }

  /**
   * 其他广告适配器
   * <p>
   * 用于显示其他广告（ OtherBannerBean ）的列表。
   * 根据广告的布局方式（单图或双图并排）动态显示不同的视图，
   * 并使用 Glide 加载图片，支持图片加载失败时的占位图。
   */
  public final class OtherBannerAdapter extends RecyclerView.Adapter<OtherBannerAdapter.OtherBannerViewHolder> {
    /**
     * The context comes from requireActivity at creation and is used for inflating rows and for
     * Glide loads.
     */
    @NonNull private final Context context;
    /**
     * The list is held as given; the adapter does not copy or change it.
     */
    @NonNull private final ArrayList<OtherBannerBean> banners;

    public OtherBannerAdapter(@NonNull Context context, @NonNull ArrayList<OtherBannerBean> banners) {
      this.context = context;
      this.banners = banners;
    }

    @Override
    public int getItemCount() {
      return banners.size();
    }

    @NonNull
    @Override
    public OtherBannerAdapter.OtherBannerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // Rows are inflated without attaching to the parent; RecyclerView adds them itself.
      ItemOtherBinding itemBinding = ItemOtherBinding.inflate(LayoutInflater.from(context), parent, false);
      return new OtherBannerViewHolder(itemBinding);
    }

    public final class OtherBannerViewHolder extends RecyclerView.ViewHolder {
      @NonNull private final LinearLayout oneLayout;
      @NonNull private final TextView oneTitle;
      @NonNull private final ImageView oneImage;
      @NonNull private final LinearLayout twoLayout;
      @NonNull private final LinearLayout twoLayoutLeft;
      @NonNull private final TextView twoTitleLeft;
      @NonNull private final ImageView twoImageLeft;
      @NonNull private final LinearLayout twoLayoutRight;
      @NonNull private final TextView twoTitleRight;
      @NonNull private final ImageView twoImageRight;

      /**
       * Each view is looked up once from the binding so later binds only touch fields.
       */
      public OtherBannerViewHolder(@NonNull ItemOtherBinding itemBinding) {
        super(itemBinding.getRoot());
        LinearLayout one = itemBinding.one;
        oneLayout = one;
        TextView oneTv = itemBinding.oneTitle;
        oneTitle = oneTv;
        ImageView oneIv = itemBinding.oneIv;
        oneImage = oneIv;
        LinearLayout two = itemBinding.two;
        twoLayout = two;
        LinearLayout twoLl1 = itemBinding.twoLl1;
        twoLayoutLeft = twoLl1;
        TextView twoTv1 = itemBinding.twoTitle1;
        twoTitleLeft = twoTv1;
        ImageView twoIv1 = itemBinding.twoIv1;
        twoImageLeft = twoIv1;
        LinearLayout twoLl2 = itemBinding.twoLl2;
        twoLayoutRight = twoLl2;
        TextView twoTv2 = itemBinding.twoTitle2;
        twoTitleRight = twoTv2;
        ImageView twoIv2 = itemBinding.twoIv2;
        twoImageRight = twoIv2;
      }

      @NonNull
      public LinearLayout getOneLayout() {
        return oneLayout;
      }

      @NonNull
      public ImageView getOneImage() {
        return oneImage;
      }

      @NonNull
      public TextView getOneTitle() {
        return oneTitle;
      }

      @NonNull
      public LinearLayout getTwoLayout() {
        return twoLayout;
      }

      @NonNull
      public ImageView getTwoImageLeft() {
        return twoImageLeft;
      }

      @NonNull
      public ImageView getTwoImageRight() {
        return twoImageRight;
      }

      @NonNull
      public LinearLayout getTwoLayoutLeft() {
        return twoLayoutLeft;
      }

      @NonNull
      public LinearLayout getTwoLayoutRight() {
        return twoLayoutRight;
      }

      @NonNull
      public TextView getTwoTitleLeft() {
        return twoTitleLeft;
      }

      @NonNull
      public TextView getTwoTitleRight() {
        return twoTitleRight;
      }
    }

    @Override
    public void onBindViewHolder(@NonNull OtherBannerAdapter.OtherBannerViewHolder holder, int position) {
      // A layout value of 1 gives one full-width image per row; any other value uses the
      // side-by-side pair, filled from the first one or two items.
      OtherBannerBean bean = banners.get(position);
      if (bean.getLayout() == 1) {
        // 单图
        try {
          holder.getOneLayout().setVisibility(View.VISIBLE);
          holder.getTwoLayout().setVisibility(View.GONE);
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (bean.getComponentAttributes() != null && bean.getComponentAttributes().size() > 0) {
          try {
            // An empty or null name makes the title INVISIBLE rather than GONE, so it keeps its
            // space and rows line up.
            CharSequence otherBannerModelName = bean.getComponentAttributes().get(0).getName();
            if (otherBannerModelName != null && otherBannerModelName.length() != 0) {
              holder.getOneTitle().setVisibility(View.VISIBLE);
              holder.getOneTitle().setText(bean.getComponentAttributes().get(0).getName());
            } else {
              holder.getOneTitle().setVisibility(View.INVISIBLE);
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
          ToolUtils toolUtils = ToolUtils.INSTANCE;
          // Glide loads only while the fragment is attached and its activity alive, since both are
          // needed for the load to target the view.
          if (isAdded() && !toolUtils.isFragmentActivityDestroyed(requireActivity())) {
            Glide.with(context)
                 .load(bean.getComponentAttributes().get(0).getImage())
                 .error(R2.Drawable2.iv_placeholder)
                 .into(holder.getOneImage());
          }
          if (isAdded()) {
            CharSequence otherBannerModelLink = bean.getComponentAttributes().get(0).getLink();
            // A click listener is attached only when the item has a non-empty link.
            if (otherBannerModelLink != null && otherBannerModelLink.length() != 0) {
              holder.getOneImage().setOnClickListener(v -> {
                // Banner taps share the fragment-wide click window with all other controls.
                if (!isRapidClick()) {
                  // 上报标记（页面名称：其他广告）
                  ToolUtils toolUtils2 = ToolUtils.INSTANCE;
                  toolUtils2.reportEvent(
                      requireActivity(), getMmkv(), 1, "个人中心模板", "其他广告", 2, "个人中心",
                      "e_o_user_centor", "e_page", "adv_name",
                      bean.getComponentAttributes().get(0).getLink(), "", ""
                  );
                  Intent intent = new Intent(requireActivity(), LinkAty.class);
                  intent.putExtra("url", bean.getComponentAttributes().get(0).getLink());
                  startActivity(intent);
                }
              });
            }
          }
        }
      } else {
        // 双图并排
        try {
          holder.getOneLayout().setVisibility(View.GONE);
          holder.getTwoLayout().setVisibility(View.VISIBLE);
        } catch (Exception e) {
          e.printStackTrace();
        }
        if (bean.getComponentAttributes() != null && bean.getComponentAttributes().size() > 0) {
          // With exactly one item the left half is filled and the right half is INVISIBLE, so it
          // keeps its space and the left item does not stretch across the row.
          if (bean.getComponentAttributes().size() == 1) {
            try {
              holder.getTwoLayoutLeft().setVisibility(View.VISIBLE);
              holder.getTwoLayoutRight().setVisibility(View.INVISIBLE);
              CharSequence otherBannerModelName = bean.getComponentAttributes().get(0).getName();
              if (otherBannerModelName != null && otherBannerModelName.length() != 0) {
                holder.getTwoTitleLeft().setVisibility(View.VISIBLE);
                holder.getTwoTitleLeft().setText(bean.getComponentAttributes().get(0).getName());
              } else {
                holder.getTwoTitleLeft().setVisibility(View.INVISIBLE);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            ToolUtils toolUtils = ToolUtils.INSTANCE;
            if (isAdded() && !toolUtils.isFragmentActivityDestroyed(requireActivity())) {
              Glide.with(context)
                   .load(bean.getComponentAttributes().get(0).getImage())
                   .error(R2.Drawable2.iv_placeholder)
                   .into(holder.getTwoImageLeft());
            }
            if (isAdded()) {
              CharSequence otherBannerModelLink = bean.getComponentAttributes().get(0).getLink();
              if (otherBannerModelLink != null && otherBannerModelLink.length() != 0) {
                holder.getTwoImageLeft().setOnClickListener(v -> {
                  if (!isRapidClick()) {
                    // 上报标记（页面名称：其他广告）
                    ToolUtils toolUtils2 = ToolUtils.INSTANCE;
                    toolUtils2.reportEvent(
                        requireActivity(), getMmkv(), 1, "个人中心模板", "其他广告", 2, "个人中心",
                        "e_o_user_centor", "e_page", "adv_name",
                        bean.getComponentAttributes().get(0).getLink(), "", ""
                    );
                    Intent intent = new Intent(requireActivity(), LinkAty.class);
                    intent.putExtra("url", bean.getComponentAttributes().get(0).getLink());
                    startActivity(intent);
                  }
                });
              }
            }
          } else {
            // With two or more items only the first two are shown, left then right; any further
            // items are ignored.
            try {
              holder.getTwoLayoutLeft().setVisibility(View.VISIBLE);
              holder.getTwoLayoutRight().setVisibility(View.VISIBLE);
              CharSequence otherBannerModelName = bean.getComponentAttributes().get(0).getName();
              if (otherBannerModelName != null && otherBannerModelName.length() != 0) {
                holder.getTwoTitleLeft().setVisibility(View.VISIBLE);
                holder.getTwoTitleLeft().setText(bean.getComponentAttributes().get(0).getName());
              } else {
                holder.getTwoTitleLeft().setVisibility(View.INVISIBLE);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            ToolUtils toolUtils = ToolUtils.INSTANCE;
            if (isAdded() && !toolUtils.isFragmentActivityDestroyed(requireActivity())) {
              Glide.with(context)
                   .load(bean.getComponentAttributes().get(0).getImage())
                   .error(R2.Drawable2.iv_placeholder)
                   .into(holder.getTwoImageLeft());
            }
            if (isAdded()) {
              CharSequence otherBannerModelLink = bean.getComponentAttributes().get(0).getLink();
              if (otherBannerModelLink != null && otherBannerModelLink.length() != 0) {
                holder.getTwoImageLeft().setOnClickListener(v -> {
                  if (!isRapidClick()) {
                    // 上报标记（页面名称：其他广告）
                    ToolUtils toolUtils2 = ToolUtils.INSTANCE;
                    toolUtils2.reportEvent(
                        requireActivity(), getMmkv(), 1, "个人中心模板", "其他广告", 2, "个人中心",
                        "e_o_user_centor", "e_page", "adv_name",
                        bean.getComponentAttributes().get(0).getLink(), "", ""
                    );
                    Intent intent = new Intent(requireActivity(), LinkAty.class);
                    intent.putExtra("url", bean.getComponentAttributes().get(0).getLink());
                    startActivity(intent);
                  }
                });
              }
            }
            try {
              // The right half repeats the left half's steps with the second item: title, image,
              // then click listener.
              CharSequence otherBannerModelName = bean.getComponentAttributes().get(1).getName();
              if (otherBannerModelName != null && otherBannerModelName.length() != 0) {
                holder.getTwoTitleRight().setVisibility(View.VISIBLE);
                holder.getTwoTitleRight().setText(bean.getComponentAttributes().get(1).getName());
              } else {
                holder.getTwoTitleRight().setVisibility(View.INVISIBLE);
              }
            } catch (Exception e) {
              e.printStackTrace();
            }
            toolUtils = ToolUtils.INSTANCE;
            if (isAdded() && !toolUtils.isFragmentActivityDestroyed(requireActivity())) {
              Glide.with(context)
                   .load(bean.getComponentAttributes().get(1).getImage())
                   .error(R2.Drawable2.iv_placeholder)
                   .into(holder.getTwoImageRight());
            }
            if (isAdded()) {
              CharSequence otherBannerModelLink = bean.getComponentAttributes().get(1).getLink();
              if (otherBannerModelLink != null && otherBannerModelLink.length() != 0) {
                holder.getTwoImageRight().setOnClickListener(v -> {
                  if (!isRapidClick()) {
                    // 上报标记（页面名称：其他广告）
                    ToolUtils toolUtils2 = ToolUtils.INSTANCE;
                    toolUtils2.reportEvent(
                        requireActivity(), getMmkv(), 1, "个人中心模板", "其他广告", 2, "个人中心",
                        "e_o_user_centor", "e_page", "adv_name",
                        bean.getComponentAttributes().get(1).getLink(), "", ""
                    );
                    Intent intent = new Intent(requireActivity(), LinkAty.class);
                    intent.putExtra("url", bean.getComponentAttributes().get(1).getLink());
                    startActivity(intent);
                  }
                });
              }
            }
          }
        }
      }
    }
  }

  /**
   * 版本更新对话框
   * <p>
   * 当检测到新版本时，显示更新提示，用户可以选择"立即更新"或"暂不更新"。
   * 点击"立即更新"并获得权限后，显示下载进度条，并启动 APK 下载。
   */
  public final class UpdateDialog extends Dialog {
    /**
     * Set in onCreate, so it is null until the dialog is first shown; the download callbacks reach
     * the progress views through it.
     */
    public DialogPermissionBinding binding;
    /**
     * Holds the response's content length cast to int, set on the UI thread; updateProgress
     * divides by it to get the percentage.
     */
    public int totalSize;

    public UpdateDialog(@NonNull Context context) {
      super(context, R2.Style.DialogTransparent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DialogPermissionBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      Window window = getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      // The dialog is 80% of the screen width: on a 1080 px wide screen that is 864 px.
      params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
      window.setAttributes(params);
      window.setGravity(Gravity.CENTER);
      // Back presses and outside taps do not close it; only the later button dismisses it before a
      // download starts.
      setCancelable(false);
      try {
        binding.versionText.setText("当前可升级到" + latestVersion + "版");
        binding.laterButton.setText("暂不更新");
        binding.updateButton.setText("立即更新");
        binding.buttonLayout.setVisibility(View.VISIBLE);
        binding.progressLayout.setVisibility(View.GONE);
        // 暂不更新
        binding.laterButton.setOnClickListener(v -> dismiss());
        // 立即更新
        binding.updateButton.setOnClickListener(v -> {
          // From Android 10 (API 29) only the install permission is requested; older versions also
          // ask for external-storage write.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            XXPermissions.with(PersonalCenterFragment.this)
                            .permission(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                            .request((permissions, all) -> {
                              // The download starts only when every requested permission is
                              // granted; if any is denied nothing happens and the buttons stay
                              // visible.
                              if (all) {
                                startUpdate();
                              }
                            });
          } else {
            XXPermissions.with(PersonalCenterFragment.this)
                            .permission(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.REQUEST_INSTALL_PACKAGES
                            )
                            .request((permissions, all) -> {
                              if (all) {
                                startUpdate();
                              }
                            });
          }
        });
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * The buttons are swapped for the progress view before downloading; an exception here is
     * printed and the dialog stays as it is.
     */
    public void startUpdate() {
      try {
        binding.buttonLayout.setVisibility(View.GONE);
        binding.progressLayout.setVisibility(View.VISIBLE);
        downloadApk("https://download.lending.example/app.apk");
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * 下载 APK
     */
    public void downloadApk(String url) {
      // The request is queued on the shared OkHttp client, so these callbacks run on a background
      // thread, and each UI change below is posted through runOnUiThread.
      ApkDownloader apkDownloader = new ApkDownloader();
      apkDownloader.download(url, new Callback() {
        @Override
        public void onFailure(@NonNull Call call, @NonNull IOException e) {
          // A network failure shows the failure toast; the dialog stays open with its progress
          // view.
          showDownloadFailure();
        }

        @Override
        public void onResponse(@NonNull Call call, @NonNull Response response) {
          InputStream inputStream = null;
          FileOutputStream fileOutputStream = null;
          try {
            inputStream = response.body().byteStream();
            // OkHttp reports -1 here when the server sends no content length; the value is used as
            // the progress bar maximum.
            long fileSize = response.body().contentLength();
            requireActivity().runOnUiThread(() -> {
              totalSize = (int) fileSize;
              binding.progressBar.setMax(totalSize);
            });
            // A null stream counts as a failed download, with the same toast as an exception.
            if (inputStream == null) {
              showDownloadFailure();
              return;
            }
            // The file goes into a "download" folder in the app's external cache, created if
            // missing; an older file with the same name is deleted first so bytes are not mixed.
            String path = getContext().getExternalCacheDir() + "/download";
            File dir = new File(path);
            if (!dir.exists()) dir.mkdirs();
            File file = new File(getContext().getExternalCacheDir().getPath() + "/download", "gjApp.apk");
            if (file.exists()) file.delete();
            fileOutputStream = new FileOutputStream(file);
            // Reads in 1 KB chunks and reports the running byte total after each one, so a 200 KB
            // file posts about 200 progress updates to the UI thread.
            byte[] bytes = new byte[1024];
            int len;
            int sum = 0;
            while ((len = inputStream.read(bytes)) != -1) {
              fileOutputStream.write(bytes, 0, len);
              sum += len;
              updateProgress(sum);
            }
            fileOutputStream.flush();
            // The stream is closed before the signature check so the package manager reads a
            // complete file; the second close in finally then has no effect.
            fileOutputStream.close();
            // The one-second pause happens on the background thread, after the last chunk is
            // written and before the dialog is dismissed.
            Thread.sleep(1000L);
            dismiss();
            // 校验安装包与当前应用的包名和签名一致
            if (!hasSameSignature(file)) {
              file.delete();
              showDownloadFailure();
              return;
            }
            // 安装 APK
            ApkInstaller apkInstaller = ApkInstaller.INSTANCE;
            apkInstaller.install(file, getContext());
          } catch (Exception e) {
            // Any exception while reading, writing, checking or installing ends in the same
            // failure toast.
            showDownloadFailure();
          } finally {
            if (inputStream != null) {
              try {
                inputStream.close();
              } catch (IOException ignored) {
                // 忽略关闭异常
              }
            }
            if (fileOutputStream != null) {
              try {
                fileOutputStream.close();
              } catch (IOException ignored) {
                // 忽略关闭异常
              }
            }
          }
        }
      });
    }

    private boolean hasSameSignature(@NonNull File apk) {
      try {
        PackageManager pm = getContext().getPackageManager();
        String packageName = getContext().getPackageName();
        // The package manager parses the downloaded archive itself; a file it cannot read returns
        // null and fails the check.
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
            || !packageName.equals(archive.packageName)) {
          return false;
        }
        PackageInfo installed = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
        // Arrays.equals compares the signature arrays element by element and in order, so the sets
        // must match exactly, not just overlap.
        return installed.signatures != null && Arrays.equals(installed.signatures, archive.signatures);
      } catch (PackageManager.NameNotFoundException e) {
        return false;
      }
    }

    /**
     * Posts to the UI thread because it is called from the download thread.
     */
    public void updateProgress(int sum) {
      requireActivity().runOnUiThread(() -> {
        binding.progressBar.setProgress(sum);
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(0);
        // Float division avoids integer truncation: 51200 bytes of 204800 gives 25.0, shown as
        // "25%"; NumberFormat rounds to whole numbers and formats for the default locale.
        String result = numberFormat.format((float) sum / totalSize * 100);
        binding.progressText.setText(result + "%");
      });
    }

    public void showDownloadFailure() {
      requireActivity().runOnUiThread(() -> {
        ToastDialog toastDialog = new ToastDialog(requireActivity());
        toastDialog.show("更新失败", R2.Mipmap.iv_error);
        toastDialog.cancel();
      });
    }

    /**
     * APK 下载器
     */
    public final class ApkDownloader {

      public void download(@NonNull String url, @NonNull Callback callback) {
        // The download reuses the app-wide OkHttp client held by the application object.
        OkHttpClient client = com.tallelia.loan.MyApp.Companion.getClient();
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
      }
    }
  }

  /**
   * 已是最新版本对话框
   * <p>
   * 未检测到新版本时显示，点击按钮关闭。
   */
  public final class CloseDialog extends Dialog {
    /**
     * Set in onCreate; this dialog stays cancelable, so back presses and outside taps also close
     * it.
     */
    public DialogNoUpdateBinding binding;

    public CloseDialog(@NonNull Context context) {
      super(context, R2.Style.DialogTransparent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = DialogNoUpdateBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      Window window = getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      // Like UpdateDialog, it is 80% of the screen width and centred.
      params.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
      window.setAttributes(params);
      window.setGravity(Gravity.CENTER);
      binding.confirmButton.setOnClickListener(v -> dismiss());
    }
  }

  /**
   * 协议对话框
   * <p>
   * 用于显示用户协议列表对话框。
   * 展示多个协议，默认展开第一个协议，点击确认按钮后关闭对话框并提交新借款订单。
   */
  public final class ProtocolDialog extends Dialog {
    /**
     * Shown as a full-width sheet at the bottom of the screen with its own slide animation.
     */
    public LoanProtocolBinding binding;

    public ProtocolDialog(@NonNull Context context) {
      super(context, R2.Style.DialogTransparent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      binding = LoanProtocolBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      Window window = getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = getContext().getResources().getDisplayMetrics().widthPixels;
      window.setAttributes(params);
      window.setGravity(Gravity.BOTTOM);
      window.setWindowAnimations(R2.Style.BottomDialog);
      binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireActivity()));
      // The adapter reads protocolList directly, so the list must be filled before the dialog is
      // shown; queryAgreements does this.
      binding.recyclerView.setAdapter(new ProtocolAdapter(requireActivity()));
      // Confirming dismisses the sheet and then submits the new loan order; no separate agreement
      // checkbox is read here.
      binding.sureButton.setOnClickListener(v -> {
        dismiss();
        queryNewLoanOrder();
      });
    }

    public final class ProtocolAdapter extends RecyclerView.Adapter<ProtocolAdapter.ProtocolViewHolder> {
      @NonNull private final Context context;
      /**
       * One web client and one chrome client are created per adapter and shared by every row's
       * AgentWeb.
       */
      @NonNull private final ProtocolWebViewClient webViewClient;
      @NonNull private final ProtocolWebChromeClient webChromeClient;

      public ProtocolAdapter(@NonNull Context context) {
        this.context = context;
        this.webViewClient = new ProtocolWebViewClient();
        this.webChromeClient = new ProtocolWebChromeClient();
      }

      @Override
      public int getItemCount() {
        // The row count follows the fragment's shared agreement list.
        return protocolList.size();
      }

      @NonNull
      @Override
      public ProtocolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemProtocolBinding itemBinding = ItemProtocolBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProtocolViewHolder(itemBinding);
      }

      @Override
      public void onBindViewHolder(@NonNull ProtocolViewHolder holder, int position) {
        holder.getTitleView().setText(protocolList.get(position).getTitle());
        // Only rows flagged open get a web view; closed rows show a right arrow and hide their
        // container.
        if (protocolList.get(position).getOpen()) {
          holder.getArrowView().setImageResource(R2.Mipmap.iv_arrow_black_bottom);
          try {
            holder.getContentLayout().setVisibility(View.VISIBLE);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // The disk cache is cleared and the container released on every bind of an open row, so
          // each bind loads the agreement page again.
          AgentWebConfig.clearDiskCache(context);
          ToolUtils.INSTANCE.releaseWeb(holder.getContentLayout());
          // AgentWeb is built into the row's container with full-size layout params, a transparent
          // zero-height progress indicator, strict security checks, a prompt before leaving for
          // other apps and interception of unknown URL schemes, then loads the agreement link.
          AgentWeb agentWeb = AgentWeb.with(requireActivity())
                                      .setAgentWebParent(holder.getContentLayout(), -1, new LinearLayout.LayoutParams(-1, -1))
                                      .useDefaultIndicator(Color.parseColor("#00000000"), 0)
                                      .setWebViewClient(webViewClient)
                                      .setWebChromeClient(webChromeClient)
                                      .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                                      .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                                      .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
                                      .interceptUnkownUrl()
                                      .setAgentWebWebSettings(new ProtocolWebSettings())
                                      .createAgentWeb().ready().go(protocolList.get(position).getLink());
          // These settings are applied after go() has started loading the page.
          agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
          agentWeb.getAgentWebSettings().getWebSettings().setUseWideViewPort(true);
          agentWeb.getAgentWebSettings().getWebSettings().setLoadWithOverviewMode(true);
          // The AgentWeb instance is kept as the container's tag, so it can be reached later from
          // the view.
          holder.getContentLayout().setTag(agentWeb);
        } else {
          holder.getArrowView().setImageResource(R2.Mipmap.iv_arrow_black_right);
          holder.getContentLayout().setVisibility(View.GONE);
        }
        // Rows act as an accordion: a tap closes every agreement and opens the tapped one, so at
        // most one is expanded.
        holder.getRootLayout().setOnClickListener(v -> {
          // 防止快速连续点击；只展开当前点击的协议
          if (!isRapidClick()) {
            int size = protocolList.size();
            for (int i = 0; i < size; i++) {
              protocolList.get(i).setOpen(false);
            }
            protocolList.get(position).setOpen(true);
            // notifyDataSetChanged rebinds every visible row, which rebuilds the web view of the
            // newly opened row.
            notifyDataSetChanged();
          }
        });
      }

      public final class ProtocolViewHolder extends RecyclerView.ViewHolder {
        @NonNull private final LinearLayout rootLayout;
        @NonNull private final TextView titleView;
        @NonNull private final ImageView arrowView;
        @NonNull private final LinearLayout contentLayout;

        public ProtocolViewHolder(@NonNull ItemProtocolBinding itemBinding) {
          super(itemBinding.getRoot());
          LinearLayout allLayout = itemBinding.all;
          rootLayout = allLayout;
          TextView tvTv = itemBinding.tv;
          titleView = tvTv;
          ImageView ivIv = itemBinding.iv;
          arrowView = ivIv;
          LinearLayout containerLayout = itemBinding.container;
          contentLayout = containerLayout;
        }

        @NonNull
        public LinearLayout getRootLayout() {
          return rootLayout;
        }

        @NonNull
        public ImageView getArrowView() {
          return arrowView;
        }

        @NonNull
        public LinearLayout getContentLayout() {
          return contentLayout;
        }

        @NonNull
        public TextView getTitleView() {
          return titleView;
        }
      }
    }
  }

  /**
   * 提交新借款订单
   * <p>
   * 成功则跳转到评估页面，否则显示错误提示。
   */
  private void queryNewLoanOrder() {
    // Sends the stored bearer token with no body; a detached fragment or a true checkProxy result
    // skips the request.
    if (isAdded()) {
      ToolUtils toolUtils = ToolUtils.INSTANCE;
      if (!toolUtils.checkProxy(requireActivity())) {
        // 请求接口路径
        String url = "https://api.lending.example/v2/user/newLoanOrder";
        // 开始请求
        OkHttpUtils.post()
                  .url(url)
                  .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                  .build().execute(new StringCallback() {
          @Override
          public void onError(Call request, Exception err, int id) {
            Logger.tag("loanOrderError").e(String.valueOf(err));
          }

          @Override
          public void onResponse(String json, int id) {
            Logger.log(Log.ERROR, json);
            BaseBean baseBean = GsonHolder.getGson().fromJson(json, BaseBean.class);
            // Status 1 opens the assessment page; any other status shows the server's message in
            // the error toast.
            if (baseBean.getStatus() == 1) {
              // 成功
              startActivity(new Intent(requireActivity(), AssessmentAty.class));
              return;
            }
            // 失败
            ToastDialog toastDialog = new ToastDialog(requireActivity());
            toastDialog.show(baseBean.getMsg(), R2.Mipmap.iv_error);
            toastDialog.cancel();
          }
        });
      }
    }
  }

  /**
   * 查询协议列表
   * <p>
   * 查询订单节点成功后，从模块配置的 agreementFK 组件构建协议列表；
   * 有协议则展示 ProtocolDialog 对话框，否则直接提交新借款订单。
   */
  private void queryAgreements(@Nullable RetainedCapitalBean retainedCapitalBean, @Nullable UserInfoBean userInfoBean) {
    // Despite the annotations, both arguments are dereferenced in the callback, so callers pass
    // the config and user data from the leave-certification chain.
    if (isAdded()) {
      ToolUtils toolUtils = ToolUtils.INSTANCE;
      if (!toolUtils.checkProxy(requireActivity())) {
        // 查询借款节点
        String url = "https://api.lending.example/v2/user/queryOrderNode";
        OkHttpUtils.post()
                  .url(url)
                  .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                  .build().execute(new StringCallback() {
          @Override
          public void onError(Call request, Exception e, int id) {
            Logger.tag("loanApplyResultError").e(String.valueOf(e));
          }

          @Override
          public void onResponse(String json, int id) {
            Logger.log(Log.ERROR, json);
            BaseBean baseBean = GsonHolder.getGson().fromJson(json, BaseBean.class);
            if (baseBean.getStatus() == 1) {
              // The shared list is rebuilt from scratch on each successful response so older
              // agreements do not remain.
              protocolList.clear();
              if (retainedCapitalBean.getComponents() != null && retainedCapitalBean.getComponents().size() > 0) {
                for (int i = 0, size = retainedCapitalBean.getComponents().size(); i < size; i++) {
                  // Only agreementFK components supply agreements; every matching component is
                  // processed, and its entries are appended in order.
                  if (Objects.equals(retainedCapitalBean.getComponents().get(i).getComponentKey(), "agreementFK")) {
                    // 协议
                    if (retainedCapitalBean.getComponents().get(i).getComponentAttributes() != null && retainedCapitalBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                      ArrayList<ProtocolBean> list = new ArrayList<>();
                      for (int j = 0, size1 = retainedCapitalBean.getComponents().get(i).getComponentAttributes().size(); j < size1; j++) {
                        ProtocolBean bean = new ProtocolBean();
                        bean.setTitle(String.valueOf(retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(j).getTitle()));
                        bean.setLink(String.valueOf(retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(j).getLink()));
                        bean.setAgreeType(retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(j).getAgreeType());
                        list.add(bean);
                      }
                      // The second pass copies each entry and marks the first one of each
                      // component as open, so the dialog starts with that agreement expanded.
                      if (list.size() > 0) {
                        for (int j = 0, size2 = list.size(); j < size2; j++) {
                          ProtocolBean bean = new ProtocolBean();
                          bean.setOpen(j == 0);
                          bean.setTitle(list.get(j).getTitle());
                          bean.setAgreeType(list.get(j).getAgreeType());
                          // 类型 6 的协议链接需拼接用户信息
                          if (list.get(j).getAgreeType() == 6) {
                            // Agreement type 6 links get the user's name, id, phone and the
                            // current apply time appended; "?" starts the query unless the link
                            // already has one, in which case "&" joins it: "doc" becomes
                            // "doc?name=...", "doc?a=1" becomes "doc?a=1&name=...".
                            if (list.get(j).getLink().contains("?")) {
                              bean.setLink(list.get(j).getLink() + "&name=" + userInfoBean.getCnName() + "&userId=" + userInfoBean.getId() + "&mobilePhone=" + userInfoBean.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                            } else {
                              bean.setLink(list.get(j).getLink() + "?name=" + userInfoBean.getCnName() + "&userId=" + userInfoBean.getId() + "&mobilePhone=" + userInfoBean.getMobilePhone() + "&applyTime=" + DateFormatter.format(System.currentTimeMillis()));
                            }
                          } else {
                            bean.setLink(list.get(j).getLink());
                          }
                          protocolList.add(bean);
                        }
                      }
                    }
                  }
                }
              }
              // Agreements open the dialog, whose confirm button submits the order; with no
              // agreements the order is submitted at once.
              if (protocolList != null && protocolList.size() > 0) {
                ToolUtils utils = ToolUtils.INSTANCE;
                // If the activity is already destroyed the dialog is not shown and no order is
                // submitted.
                if (!utils.isFragmentActivityDestroyed(requireActivity())) {
                  new ProtocolDialog(requireActivity()).show();
                }
              } else {
                // 提交新借款订单
                queryNewLoanOrder();
              }
            }
          }
        });
      }
    }
  }

  /**
   * 查询用户信息
   * <p>
   * 已完成 OCR 则查询 leaveCertification 模块配置，否则跳转实名认证页面。
   */
  public void queryUserInfoForLoan() {
    // Its response is parsed without checking for a null body; a status other than 1 does nothing.
    if (isAdded()) {
      ToolUtils toolUtils = ToolUtils.INSTANCE;
      if (!toolUtils.checkProxy(requireActivity())) {
        // 获取用户信息
        String url = "https://api.lending.example/v2/user/selectUserInfo";
        OkHttpUtils.post()
                  .url(url)
                  .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                  .build().execute(new StringCallback() {
          @Override
          public void onError(Call request, Exception e, int id) {
            Logger.tag("queryUserInfoForLoanError").e(String.valueOf(e));
          }

          @Override
          public void onResponse(String json, int id) {
            QueryUserInfoBean user = GsonHolder.getGson().fromJson(json, QueryUserInfoBean.class);
            if (user.getStatus() == 1) {
              // A null data object takes the real-name branch, the same as an unfinished OCR.
              if (user.getData() != null && user.getData().isOcr() == 1) {
                queryLeaveCertification(user.getData());
              } else {
                Intent intent = new Intent(requireActivity(), RealNameAfterLoginAty.class);
                // The "where" extra tells the real-name page which screen sent the user.
                intent.putExtra("where", "MyLoanHomePageFragment");
                startActivity(intent);
              }
            }
          }
        });
      }
    }
  }

  /**
   * 查询用户信息
   * <p>
   * 根据 loanSub 控制完善信息按钮的显示；登录失效时清理登录状态并跳转登录页。
   */
  private void queryUserInfo() {
    // Runs after a successful where-0 home config, alongside queryPersonalCenterRender; both
    // requests are independent.
    if (isAdded()) {
      ToolUtils toolUtils = ToolUtils.INSTANCE;
      if (!toolUtils.checkProxy(requireActivity())) {
        // 请求接口路径
        String url = "https://api.lending.example/v2/user/selectUserInfo";
        // 开始请求
        OkHttpUtils.post()
                  // 设置请求地址
                  .url(url)
                  // 设置请求头
                  .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                  .build()
                  // 设置异步请求回调
                  .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                      // 打印错误结果参数
                      Logger.tag("queryUserInfoError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String json, int id) {
                      // 打印请求结果参数
                      QueryUserInfoBean user = GsonHolder.getGson().fromJson(json, QueryUserInfoBean.class);
                      // 判断结果是否正常
                      switch (user.getStatus()) {
                        // Arrow-form cases do not fall through, so exactly one branch runs per
                        // status.
                        case 1 -> {
                          // 查询成功
                          try {
                            // A loanSub of "1" hides the complete-information entry and any other
                            // value shows it; a null data object throws inside the try and is
                            // ignored, leaving the entry unchanged.
                            if (Objects.equals(user.getData().getLoanSub(), "1")) {
                              // 隐藏完善信息按钮
                              if (getBinding() != null && getBinding().slComplete != null) {
                                getBinding().slComplete.setVisibility(View.GONE);
                              }
                            } else {
                              // 显示完善信息按钮
                              if (getBinding() != null && getBinding().slComplete != null) {
                                getBinding().slComplete.setVisibility(View.VISIBLE);
                              }
                            }
                          } catch (Exception e) {
                            e.printStackTrace();
                          }
                        }
                        // Statuses 11, 12 and 13 are all treated as an expired login.
                        case 11, 12, 13 -> {
                          // 登录失效，清理登录状态并重新登录
                          if (isAdded()) {
                            // Stored login state is cleared before the login page opens, so that
                            // page starts signed out.
                            LoginHelper.logout(getMmkv());
                            // 退出并跳转到登录页面
                            Intent intent = new Intent(requireActivity(), LoginAty.class);
                            intent.putExtra("myFrom", "个人中心页token认证失效");
                            // 将中间所有 Activity 全部清除
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // 启动新的目标 Activity
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // CLEAR_TASK only works together with NEW_TASK; with both, the login
                            // page becomes the single activity in a fresh task and the back button
                            // cannot return here.
                            startActivity(intent);
                          }
                        }
                        // Any other status shows the server's message in the error toast, provided
                        // the fragment is still attached.
                        default -> {
                          // 查询失败，弹出错误信息
                          if (isAdded()) {
                            ToastDialog toastDialog = new ToastDialog(requireActivity());
                            toastDialog.show(user.getMsg(), R2.Mipmap.iv_error);
                            toastDialog.cancel();
                          }
                        }
                      }
                    }
                  });
      }
    }
  }

  /**
   * 查询订单节点
   * <p>
   * 根据订单节点跳转：0 查询用户信息，1 借款失败页，2 获取额度页，3 借款查询页。
   */
  private void queryUserInfoForBankcard() {
    // Called from a successful where-1 home config, so it is the first step of the
    // complete-information flow.
    if (isAdded()) {
      ToolUtils toolUtils = ToolUtils.INSTANCE;
      if (!toolUtils.checkProxy(requireActivity())) {
        // 查询借款节点
        String url = "https://api.lending.example/v2/user/queryOrderNode";
        // 调用接口
        OkHttpUtils.post()
                  .url(url)
                  .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                  .build().execute(new StringCallback() {
          @Override
          public void onError(Call request, Exception err, int id) {
            Logger.tag("loanApplyResultError").e(String.valueOf(err));
          }

          @Override
          public void onResponse(String json, int id) {
            Logger.log(Log.ERROR, json);
            BaseBean result = GsonHolder.getGson().fromJson(json, BaseBean.class);
            // Non-success statuses and node values outside "0" to "3" are ignored with no message.
            if (result.getStatus() == 1) {
              // The node value is compared as text; "0" means the user still needs the user-info
              // and certification checks.
              if (Objects.equals(result.getData(), "0")) {
                queryUserInfoForLoan();
              } else if (Objects.equals(result.getData(), "1")) {
                startActivity(new Intent(requireActivity(), LoanFailureAty.class));
              } else if (Objects.equals(result.getData(), "2")) {
                Intent intent = new Intent(requireActivity(), ObtainQuotaAty.class);
                intent.putExtra("whereFrom", 0);
                startActivity(intent);
              } else if (Objects.equals(result.getData(), "3")) {
                Intent intent = new Intent(requireActivity(), LoanQueryAty.class);
                intent.putExtra("whereFrom", 0);
                startActivity(intent);
              }
            }
          }
        });
      }
    }
  }

  /**
   * 查询 leaveCertification 模块配置
   * <p>
   * 解密模块配置后按银行卡配置路由下一步操作。
   */
  private void queryLeaveCertification(@Nullable UserInfoBean userInfo) {
    // Builds and encrypts the request the same way as queryPersonalCenterRender, only with a
    // different module key.
    try {
      if (isAdded()) {
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        if (!toolUtils.checkProxy(requireActivity())) {
          // 请求接口路径
          String url = "https://api.lending.example/v2/user/engine/selectModuleConfig";
          // 准备请求参数并加密，然后开始请求
          JSONObject paramData = new JSONObject();
          paramData.put("client", "android");
          paramData.put("source", "1");
          paramData.put("userId", getMmkv().decodeString("USER_ID", ""));
          paramData.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
          // The leave-certification module holds the bankApp, liveCertification and agreementFK
          // components read by the routing methods.
          paramData.put("moduleKey", "leaveCertification");
          String json = paramData.toString();
          String data = json.replace("\\", "");
          String encrypted = CryptoUtils.encrypt(data, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
          // 开始请求
          OkHttpUtils.post()
                    .url(url)
                    .addParams("data", encrypted)
                    .build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
              Logger.tag("renderPageError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String json, int id) {
              Logger.log(Log.ERROR, json);
              BaseBean baseBean = GsonHolder.getGson().fromJson(json, BaseBean.class);
              if (baseBean.getStatus() == 1) {
                try {
                  // 解密
                  String decrypted = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                  // Decryption, parsing and routing share one try, so any failure there, including
                  // a JSONException from queryLoanNode, is printed and the flow stops.
                  RetainedCapitalBean retainedCapitalBean = GsonHolder.getGson().fromJson(decrypted, RetainedCapitalBean.class);
                  // 按银行卡配置路由
                  routeBankApp(retainedCapitalBean, userInfo);
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
          });
        }
      }
    } catch (Throwable t) {
      // Checked exceptions from building the JSON body are rethrown without wrapping.
      throw sneakyThrow(t);
    }
  }

  /**
   * 路由活体认证
   * <p>
   * 若开启了活体认证且用户未完成活体，跳转到活体认证页面；
   * 否则查询协议列表。
   */
  private void routeLiveCertification(@Nullable RetainedCapitalBean retainedCapitalBean, @Nullable UserInfoBean userInfo) {
    // Routing happens only when a liveCertification component with a non-null first attribute
    // exists; without one nothing more happens.
    if (retainedCapitalBean.getComponents() != null && retainedCapitalBean.getComponents().size() > 0) {
      for (int i = 0, size = retainedCapitalBean.getComponents().size(); i < size; i++) {
        // Each matching component triggers its own routing, so repeated components repeat the
        // navigation.
        if (Objects.equals(retainedCapitalBean.getComponents().get(i).getComponentKey(), "liveCertification")) {
          // 活体认证
          if (retainedCapitalBean.getComponents().get(i).getComponentAttributes() != null && retainedCapitalBean.getComponents().get(i).getComponentAttributes().size() > 0
              && retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
            // 是否开启了活体认证：1-是
            if (retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(0).isOpen() == 1) {
              // 用户是否已完成活体：1-是
              if (userInfo.isFaced() == 1) {
                // With liveness required and already done, or not required, the next step is the
                // agreement query; otherwise the user is sent to the liveness page.
                queryAgreements(retainedCapitalBean, userInfo);
              } else {
                // 跳转到活体认证页面
                Intent intent = new Intent(requireActivity(), LivingBodyAty.class);
                startActivity(intent);
              }
            } else {
              // 查询协议
              queryAgreements(retainedCapitalBean, userInfo);
            }
          }
        }
      }
    }
  }

  /**
   * 路由银行卡信息
   * <p>
   * 若开启了银行卡配置，则查询借款节点；
   * 否则直接路由活体认证。
   */
  private void routeBankApp(@Nullable RetainedCapitalBean retainedCapitalBean, @Nullable UserInfoBean userInfo) throws JSONException {
    // Like routeLiveCertification, nothing happens unless a bankApp component with a non-null
    // first attribute is present.
    if (retainedCapitalBean.getComponents() != null && retainedCapitalBean.getComponents().size() > 0) {
      for (int i = 0, size = retainedCapitalBean.getComponents().size(); i < size; i++) {
        // An open bank-card setting first asks the server for the bank-card node; otherwise the
        // flow skips straight to liveness routing.
        if (Objects.equals(retainedCapitalBean.getComponents().get(i).getComponentKey(), "bankApp")) {
          // 银行卡
          if (retainedCapitalBean.getComponents().get(i).getComponentAttributes() != null && retainedCapitalBean.getComponents().get(i).getComponentAttributes().size() > 0
              && retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
            // 是否开启了银行卡：1-是
            if (retainedCapitalBean.getComponents().get(i).getComponentAttributes().get(0).isOpen() == 1) {
              // 查询借款节点
              queryLoanNode(retainedCapitalBean, userInfo);
            } else {
              // 路由活体认证
              routeLiveCertification(retainedCapitalBean, userInfo);
            }
          }
        }
      }
    }
  }

  /**
   * 查询借款节点
   * <p>
   * 节点为 0 时跳转到银行卡信息页面，否则路由活体认证；
   * 查询失败时弹出错误信息。
   */
  private void queryLoanNode(@Nullable RetainedCapitalBean retainedCapitalBean, @Nullable UserInfoBean userInfo) throws JSONException {
    if (isAdded()) {
      ToolUtils toolUtils = ToolUtils.INSTANCE;
      if (!toolUtils.checkProxy(requireActivity())) {
        // 请求接口路径
        String url = "https://api.lending.example/v2/user/queryNode";
        // 准备请求参数
        JSONObject paramData = new JSONObject();
        // This request sends plain JSON {"type":1} in the "data" field, not the encrypted form
        // used for module config.
        paramData.put("type", 1);
        // 开始请求
        OkHttpUtils.post()
                  .url(url)
                  .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                  .addParams("data", paramData.toString())
                  .build().execute(new StringCallback() {
          @Override
          public void onError(Call request, Exception err, int id) {
            Logger.tag("loanQueryNodeError").e(String.valueOf(err));
          }

          @Override
          public void onResponse(String json, int id) {
            Logger.log(Log.ERROR, json);
            BaseBean baseBean1 = GsonHolder.getGson().fromJson(json, BaseBean.class);
            if (baseBean1.getStatus() == 1) {
              // Node "0" means a card still has to be bound, so the bank-card page opens with
              // where 0; any other node moves on to liveness routing.
              if (Objects.equals(baseBean1.getData(), "0")) {
                // 绑卡
                Intent intent = new Intent(requireActivity(), BankcardInfoAty.class);
                intent.putExtra("where", 0);
                startActivity(intent);
                return;
              }
              // 活体认证
              routeLiveCertification(retainedCapitalBean, userInfo);
              // Returning here keeps the success paths from also showing the error toast below.
              return;
            }
            // 查询用户节点失败，弹出错误信息
            ToastDialog toastDialog = new ToastDialog(requireActivity());
            toastDialog.show(baseBean1.getMsg(), R2.Mipmap.iv_error);
            toastDialog.cancel();
          }
        });
      }
    }
  }

  /**
   * 查询首页模块配置
   * <p>
   * 调用接口查询首页的模块配置；成功后，完善信息入口（where 为 1）查询订单节点，
   * 否则刷新用户信息与个人中心模块。
   */
  public void queryHomeModule(int where) {
    // Called with 0 from initViews and with 1 from the complete-information button; it picks the
    // follow-up call after a successful response.
    try {
      if (isAdded()) {
        ToolUtils toolUtils = ToolUtils.INSTANCE;
        if (!toolUtils.checkProxy(requireActivity())) {
          // 请求接口路径
          String url = "https://api.lending.example/v2/user/engine/selectModuleConfig";
          // 准备请求参数并加密，然后开始请求
          JSONObject paramData = new JSONObject();
          paramData.put("client", "android");
          paramData.put("source", "1");
          paramData.put("userId", getMmkv().decodeString("USER_ID", ""));
          paramData.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
          paramData.put("moduleKey", "homePage");
          // When the stored WhetherToDistribute flag is true, the request also carries
          // isRejectQuantity 0; otherwise that field is left out.
          if (getMmkv().decodeBool("WhetherToDistribute", false)) {
            paramData.put("isRejectQuantity", 0);
          }
          String json = paramData.toString();
          String data = json.replace("\\", "");
          // Encrypted the same way as the other module-config requests, after the slash escapes
          // are removed.
          String encrypted = CryptoUtils.encrypt(data, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
          // 开始请求
          OkHttpUtils.post()
                    .url(url)
                    .addParams("data", encrypted)
                    .build().execute(new StringCallback() {
            @Override
            public void onError(Call request, Exception e, int id) {
              Logger.tag("homeModuleError").e(String.valueOf(e));
            }

            @Override
            public void onResponse(String json, int id) {
              Logger.log(Log.ERROR, json);
              BaseBean baseBean = GsonHolder.getGson().fromJson(json, BaseBean.class);
              // A non-success status does nothing, so neither follow-up runs.
              if (baseBean.getStatus() == 1) {
                try {
                  if (where == 1) {
                    // 完善信息：查询订单节点
                    queryUserInfoForBankcard();
                  } else {
                    // 刷新用户信息与个人中心模块
                    queryUserInfo();
                    // queryPersonalCenterRender declares Exception, so the call is wrapped and any
                    // failure is rethrown unchecked.
                    queryPersonalCenterRender();
                  }
                } catch (Throwable t) {
                  throw sneakyThrow(t);
                }
              }
            }
          });
        }
      }
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  /**
   * 检查应用版本更新
   * <p>
   * 调用接口查询最新应用版本信息，比较本地版本号和服务器版本号，
   * 如果服务器版本更高，则设置更新标志并记录最新版本号。
   */
  private void checkAppVersion() {
    ToolUtils toolUtils = ToolUtils.INSTANCE;
    // Called from initViews while attached; when checkProxy reports true no request is made and
    // hasNewVersion stays false.
    if (toolUtils.checkProxy(requireActivity())) return;
    // 请求接口路径
    String url = "https://api.lending.example/v2/user/appVersionManage/getLatestVersion";
    // 调用接口
    OkHttpUtils.post()
              .url(url)
              .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
              .addParams("terminalType", "2")
              .build().execute(new StringCallback() {
      @Override
      public void onError(Call request, Exception e, int id) {
        Logger.tag("queryVersionError").e(String.valueOf(e));
      }

      @Override
      public void onResponse(String result, int id) {
        Logger.log(Log.DEBUG, result);
        VersionBean versionBean = GsonHolder.getGson().fromJson(result, VersionBean.class);
        // getStatus returns a boxed value that may be null, so it is checked before the comparison
        // unboxes it.
        if (versionBean.getStatus() != null && versionBean.getStatus() == 1 && versionBean.getData() != null) {
          if (versionBean.getData().getVersion() != null && !(versionBean.getData().getVersion().isEmpty())) {
            String server = versionBean.getData() != null ? versionBean.getData().getVersion() : null;
            // Versions are compared segment by segment as numbers, a missing segment counting
            // as 0: server "2.0" is newer than local "1.9.9".
            if (!isAdded()) return;
            ToolUtils toolUtils = ToolUtils.INSTANCE;
            String local = toolUtils.getAppVersion(requireActivity());
            // Only a strictly greater server version sets the flag; equal or older versions clear
            // it.
            if (toolUtils.compareVersions(server, local) > 0) {
              hasNewVersion = true;
              // The version string is kept for UpdateDialog's text.
              latestVersion = versionBean.getData() != null ? versionBean.getData().getVersion() : null;
            } else {
              hasNewVersion = false;
            }
          }
        }
      }
    });
  }

  // 不声明受检异常地重新抛出
  private <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
    // noinspection unchecked
    throw (T) t;
  }
}
