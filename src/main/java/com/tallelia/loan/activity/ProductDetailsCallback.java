/*
 * Handles the string response of a product-details request for an OfflineDetailsAty screen by
 * parsing it with the shared Gson instance and branching on the status code. With status 1 and
 * mode 1, it copies platform and view-config data into the activity's stored fields and binding
 * views, then calls the activity's config loader. With status 1 and any other mode, it opens a new
 * details screen for the same product and finishes the current one. Statuses 11 to 13 log the user
 * out and restart at login, and other statuses show the server message.
 */
package com.tallelia.loan.activity;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tallelia.loan.R2;
import com.tallelia.loan.bean.ProductDetailsBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

import unnamed.GsonHolder;
import unnamed.OfflineDetailsBinding;
import unnamed.ApiConfig;
import unnamed.LoginHelper;
import unnamed.Logger;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import unnamed.ToastDialog;
import unnamed.ToolUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;

@SourceDebugExtension({"SMAP\nOfflineDetailsAty.kt\nKotlin\n*S Kotlin\n*F\n+ 1 OfflineDetailsAty.kt\ncom/term/loan/activity/OfflineDetailsAty$productDetails$1\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,2041:1\n1#2:2042\n*E\n"})
public final class ProductDetailsCallback extends StringCallback {
    // A value of 1 fills the current screen from the response; any other value redirects to a new
    // screen when status is 1.
    public final  int mode;
    // This screen's static accessors hold every field written here, and its binding supplies every
    // view updated here.
    public final  OfflineDetailsAty activity;
    // Only read when redirecting, where it is passed on as the productId extra.
    public final  String productId;

    public ProductDetailsCallback(int mode, OfflineDetailsAty activity, String productId) {
        this.mode = mode;
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        // Failed calls are only logged under a fixed tag, so the screen keeps whatever it showed
        // before.
        Logger.tag("productDetailsError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        Logger.log(Log.ERROR, response);
        ProductDetailsBean bean = GsonHolder.getGson().fromJson(response, ProductDetailsBean.class);
        // Status 1 is success, 11 to 13 force a logout, and every other code falls through to the
        // error toast.
        switch (bean.getStatus()) {
            case 1:
                if (mode == 1) {
                    ProductDetailsBean.ProductDetailsModel data = bean.getData();
                    ProductDetailsBean.AttributesThree platData = data != null ? data.getNPlatDataBO() : null;
                    ProductDetailsBean.AttributesOne viewCfg = data != null ? data.getNPlatViewCfgBO() : null;
                    // The platform type is required, so a response without it throws a
                    // NullPointerException here, before any view is updated.
                    OfflineDetailsAty.setProductType(activity, Objects.requireNonNull(platData != null ? platData.getPlatformType() : null));
                    OfflineDetailsAty.setProductKind(activity, viewCfg != null ? viewCfg.getViewType() : null);
                    OfflineDetailsAty.setCardState(activity, viewCfg != null ? viewCfg.getPageType() : null);
                    OfflineDetailsAty.setCompanyName(activity, String.valueOf(viewCfg != null ? viewCfg.getCompanyName() : null));
                    TextView textView = OfflineDetailsAty.getBinding(activity).tvNotice;
                    Integer cardState = OfflineDetailsAty.getCardState(activity);
                    // Card state 1 selects the second notice text and any other value, including
                    // null, selects the first; both embed the company name just stored above.
                    textView.setText(cardState == null || cardState != 1 ? "本产品由" + OfflineDetailsAty.getCompanyName(activity) + "提供信息服务办理贷款，平台前期不会向用户收取任何费用，谨防电话、微信诈骗。" : "“" + OfflineDetailsAty.getCompanyName(activity) + "”提供业务办理服务，平台不向用户收费，最终额度以产品方根据进一步资料审核为准。");
                    // The selection runs as a later message on this thread's looper, after the
                    // text set above, so the notice starts its marquee scroll.
                    new Handler().post(() -> enableMarquee(activity));

                    OfflineDetailsAty.getBinding(activity).tvCompanyName.setText(OfflineDetailsAty.getCompanyName(activity));
                    OfflineDetailsAty.setCompanyPhone(activity, String.valueOf(viewCfg != null ? viewCfg.getContactInfo() : null));
                    OfflineDetailsAty.setCompanyHeader(activity, String.valueOf(viewCfg != null ? viewCfg.getContactName() : null));
                    OfflineDetailsAty.setCompanyAddress(activity, String.valueOf(viewCfg != null ? viewCfg.getCompanyAddress() : null));
                    String company_info = viewCfg != null ? viewCfg.getCompanyInfo() : null;
                    // The company info is a comma-separated list, and only the entries checked
                    // below are used.
                    List list = company_info != null ? StringsKt.split(company_info, new String[]{","}, false, 0) : null;
                    String cp_type = "";
                    if (list != null && !list.isEmpty()) {
                        int i = 0;
                        for (int size = list.size(); i < size; ++i) {
                            // Each entry that contains the main-business prefix has that prefix
                            // stripped, and a later match overwrites an earlier one; for example
                            // "A,<prefix>X" yields "X".
                            if (StringsKt.contains((CharSequence) list.get(i), "主营业务：", false)) {
                                cp_type = StringsKt.replace((String) list.get(i), "主营业务：", "", false);
                            }
                        }
                    }

                    // Each optional row is shown only when its text is non-empty and hidden with
                    // GONE otherwise, so no blank row is left on screen.
                    if (OfflineDetailsAty.getCompanyAddress(activity) != null && OfflineDetailsAty.getCompanyAddress(activity).length() != 0) {
                        OfflineDetailsAty.getBinding(activity).llCompanyAddress.setVisibility(View.VISIBLE);
                        OfflineDetailsAty.getBinding(activity).tvCompanyAddress.setText(OfflineDetailsAty.getCompanyAddress(activity));
                    } else {
                        OfflineDetailsAty.getBinding(activity).llCompanyAddress.setVisibility(View.GONE);
                    }
                    if (cp_type != null && cp_type.length() != 0) {
                        OfflineDetailsAty.getBinding(activity).llMainBusiness.setVisibility(View.VISIBLE);
                        OfflineDetailsAty.getBinding(activity).tvMainBusiness.setText(cp_type);
                    } else {
                        OfflineDetailsAty.getBinding(activity).llMainBusiness.setVisibility(View.GONE);
                    }
                    OfflineDetailsAty.getBinding(activity).tvTitle.setText(String.valueOf(platData != null ? platData.getName() : null));
                    String baseUrl = ApiConfig.getBaseUrl();
                    // The logo path from the config is appended straight to the API base URL to
                    // form the full image address.
                    OfflineDetailsAty.setWebLogo(activity, baseUrl + (viewCfg != null ? viewCfg.getLogo() : null));
                    ToolUtils toolUtils = ToolUtils.INSTANCE;
                    // Glide refuses to start a load for a destroyed activity, so the logo load is
                    // skipped once the screen is gone; failures fall back to the placeholder, and
                    // the corners are rounded by 5 dp.
                    if (!toolUtils.isActivityDestroyed(activity)) {
                        Glide.with(activity).load(OfflineDetailsAty.getWebLogo(activity)).error(R2.Drawable2.iv_placeholder).apply(RequestOptions.bitmapTransform(new RoundedCorners(toolUtils.dpToPxInt(activity, 5)))).into(OfflineDetailsAty.getBinding(activity).ivLogo);
                    }

                    OfflineDetailsAty.setPlatformName(activity, String.valueOf(platData != null ? platData.getName() : null));
                    OfflineDetailsAty.getBinding(activity).tvProductName.setText(String.valueOf(platData != null ? platData.getName() : null));
                    // Builds the quota range from the min and max values, e.g. 1 and 20 give
                    // "1-20" followed by the unit character.
                    String amount = (viewCfg != null ? viewCfg.getQuotaMin() : null) + "-" + (viewCfg != null ? viewCfg.getQuotaMax() : null) + "万";
                    OfflineDetailsAty.setWebAmount(activity, amount);
                    OfflineDetailsAty.setWebApplyNum(activity, String.valueOf(viewCfg != null ? viewCfg.getApplyNum() : null));
                    TextView rateView = OfflineDetailsAty.getBinding(activity).tvRate;
                    cardState = OfflineDetailsAty.getCardState(activity);
                    // Card states 1, 2 and 3 use the financing-cost label and every other state
                    // uses the plain rate label; e.g. rates 7.2 and 18 give label + "7.2%-18%".
                    String rateLabel = cardState != null && (cardState == 1 || cardState == 2 || cardState == 3) ? "年化综合融资成本：" : "年化利率：";
                    String rateText = rateLabel + (viewCfg != null ? viewCfg.getYearRateLow() : null) + "%-" + (viewCfg != null ? viewCfg.getYearRateHigh() : null) + "%";
                    rateView.setText(rateText);
                    OfflineDetailsAty.getBinding(activity).tvQuotaMax.setText(viewCfg != null ? viewCfg.getQuotaMax() : null);
                    // Commas become line breaks and spaces are removed, so "a, b" is shown as "a"
                    // and "b" on two lines.
                    OfflineDetailsAty.getBinding(activity).tvCertification.setText(StringsKt.replace(StringsKt.replace(String.valueOf(viewCfg != null ? viewCfg.getCertification() : null), ",", "\n", false), " ", "", false));
                    CharSequence needInfo = viewCfg != null ? viewCfg.getNeedInfo() : null;
                    if (needInfo != null && needInfo.length() != 0) {
                        OfflineDetailsAty.getBinding(activity).llNeedInfo.setVisibility(View.VISIBLE);
                        // Spaces are removed before splitting on commas, so "x, y" gives
                        // ["x","y"]; a non-empty input always yields at least one entry.
                        List needList = StringsKt.split(StringsKt.replace(String.valueOf(viewCfg != null ? viewCfg.getNeedInfo() : null), " ", "", false), new String[]{","}, false, 0);
                        // The three need slots are filled from the list: one entry shows slot 1,
                        // two entries show slots 1 and 2, and three or more entries fill all three
                        // slots while extra entries are ignored.
                        switch (needList.size()) {
                            case 1:
                                try {
                                    OfflineDetailsAty.getBinding(activity).tvNeed1.setVisibility(View.VISIBLE);
                                    OfflineDetailsAty.getBinding(activity).tvNeed2.setVisibility(View.GONE);
                                    OfflineDetailsAty.getBinding(activity).tvNeed3.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                OfflineDetailsAty.getBinding(activity).tvNeed1.setText((CharSequence) needList.get(0));
                                break;
                            case 2:
                                try {
                                    OfflineDetailsAty.getBinding(activity).tvNeed1.setVisibility(View.VISIBLE);
                                    OfflineDetailsAty.getBinding(activity).tvNeed2.setVisibility(View.VISIBLE);
                                    OfflineDetailsAty.getBinding(activity).tvNeed3.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                OfflineDetailsAty.getBinding(activity).tvNeed1.setText((CharSequence) needList.get(0));
                                OfflineDetailsAty.getBinding(activity).tvNeed2.setText((CharSequence) needList.get(1));
                                break;
                            default:
                                try {
                                    OfflineDetailsAty.getBinding(activity).tvNeed1.setVisibility(View.VISIBLE);
                                    OfflineDetailsAty.getBinding(activity).tvNeed2.setVisibility(View.VISIBLE);
                                    OfflineDetailsAty.getBinding(activity).tvNeed3.setVisibility(View.VISIBLE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                OfflineDetailsAty.getBinding(activity).tvNeed1.setText((CharSequence) needList.get(0));
                                OfflineDetailsAty.getBinding(activity).tvNeed2.setText((CharSequence) needList.get(1));
                                OfflineDetailsAty.getBinding(activity).tvNeed3.setText((CharSequence) needList.get(2));
                                break;
                        }
                    } else {
                        // Uses INVISIBLE rather than GONE, so the empty need block still keeps its
                        // layout space.
                        OfflineDetailsAty.getBinding(activity).llNeedInfo.setVisibility(View.INVISIBLE);
                    }

                    OfflineDetailsAty.setMonthIds(activity, String.valueOf(viewCfg != null ? viewCfg.getMonthIds() : null));
                    CharSequence cs = String.valueOf(viewCfg != null ? viewCfg.getMonthIds() : null);
                    // An empty month list shows the default of 12.
                    if (cs.length() == 0) {
                        OfflineDetailsAty.getBinding(activity).tvMonths.setText("12");
                    } else {
                        cardState = OfflineDetailsAty.getCardState(activity);
                        // Only card states 1, 2 and 3 show months from the list; other states
                        // always show 12.
                        if (cardState != null && (cardState == 1 || cardState == 2 || cardState == 3)) {
                            List months = StringsKt.split(cs, new String[]{","}, false, 0);
                            TextView monthsView = OfflineDetailsAty.getBinding(activity).tvMonths;
                            CharSequence monthText;
                            if (months.size() == 1) {
                                // A single entry is shown as given, without parsing it as a
                                // number.
                                monthText = (CharSequence) months.get(0);
                            } else {
                                // 多个期数时显示最大期数
                                ArrayList<Integer> monthValues = new ArrayList<>();
                                for (int i = 0, size = months.size(); i < size; ++i) {
                                    // Each entry must be a plain integer, otherwise parseInt
                                    // throws NumberFormatException; for example "6,12,24" parses
                                    // to 6, 12 and 24, and 24 is shown.
                                    monthValues.add(Integer.parseInt((String) months.get(i)));
                                }
                                Iterator<Integer> iterator = monthValues.iterator();
                                // At least two entries reach this branch, so the list is never
                                // empty here.
                                if (!iterator.hasNext()) {
                                    throw new NoSuchElementException();
                                }
                                int maxMonth = iterator.next();
                                while (iterator.hasNext()) {
                                    int value = iterator.next();
                                    if (maxMonth < value) {
                                        maxMonth = value;
                                    }
                                }
                                monthText = String.valueOf(maxMonth);
                            }
                            monthsView.setText(monthText);
                        } else {
                            OfflineDetailsAty.getBinding(activity).tvMonths.setText("12");
                        }
                    }

                    // Runs last, after product type, kind, card state, company fields and month
                    // ids have all been stored on the activity.
                    OfflineDetailsAty.invokeLoadProductDetailsConfig(activity);
                } else if (bean.getData() != null && bean.getData().getNPlatViewCfgBO() != null) {
                    Intent intent = new Intent();
                    intent.putExtra("productId", productId);
                    // Flag 9 and the source label travel with the product id to the new screen.
                    intent.putExtra("flag", 9);
                    intent.putExtra("where", "线下产品详情页返回弹窗");


                    if (bean.getData() != null && bean.getData().getNPlatViewCfgBO() != null) {
                        Integer interactionType = bean.getData().getNPlatViewCfgBO().getInteractionType();
                        // Interaction type 2 opens the pre-sieve process screen, and any other
                        // value, including null, reopens the offline details screen.
                        if (interactionType != null && interactionType == 2) {
                            intent.setClass(activity, PreSieveWholeProcessDetailsAty.class);
                        } else {
                            intent.setClass(activity, OfflineDetailsAty.class);
                        }
                    }


                    activity.startActivity(intent);
                    // The current screen is finished right after the new one starts, so back
                    // navigation does not return to it.
                    activity.finish();
                }
                break;
            case 11:
            case 12:
            case 13:
                // The stored login data is cleared before the login screen is opened.
                LoginHelper.logout(OfflineDetailsAty.getMmkv(activity));
                Intent intent = new Intent(activity, LoginAty.class);
                intent.putExtra("myFrom", "线下产品详情页token认证失效");
                // CLEAR_TASK and NEW_TASK together remove every screen in the task, so login
                // becomes the only one on the back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
            default:
                // Shows the server's message with the error icon for any unhandled status.
                ToastDialog toast = new ToastDialog(activity);
                toast.show(bean.getMsg(), R2.Mipmap.iv_error);
                toast.cancel();
        }

    }

    /**
     * 选中提示文字，使跑马灯开始滚动
     */
    public static void enableMarquee(OfflineDetailsAty activity) {
        // Selection is what lets a marquee TextView scroll, and the binding is fetched again here
        // because this method runs later from the posted message.
        OfflineDetailsBinding binding = OfflineDetailsAty.getBinding(activity);
        binding.tvNotice.setSelected(true);
    }

}
