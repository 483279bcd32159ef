/*
 * Turns the product-details response into screen state for OnlineDetailsAty, choosing the path by
 * the response status and by the flag given at construction. Status 1 with flag 1 fills the
 * screen's text, logo, needed-info labels and application records. Status 1 with any other flag
 * opens a different details screen and finishes this one. Statuses 11 to 13 log out and open the
 * login screen, and any other status shows the server message. All access to the activity's
 * binding and fields goes through its static accessors, and several values are stored with a
 * setter and read back later in the same pass, so those setters must run first.
 */
package com.tallelia.loan.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.tallelia.loan.R;
import com.tallelia.loan.bean.ProductDetailsBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiConfig;
import okhttp3.Call;
import unnamed.GsonHolder;
import kotlin.jvm.internal.Intrinsics;
import unnamed.LoginHelper;
import unnamed.Logger;
import unnamed.OnlineDetailsBinding;
import com.zhy.http.okhttp.callback.StringCallback;
import kotlin.text.StringsKt;
import kotlin.text.StringsKt;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

public final class OnlineDetailsProductDetailsCallback extends StringCallback {
    /**
     * Selects the branch for a status-1 response: 1 fills this screen, and any other value
     * redirects to another details screen.
     */
    public final int flag;
    /**
     * Screen that every branch writes to, starts activities from, or finishes.
     */
    public final OnlineDetailsAty activity;
    /**
     * Only used when redirecting, where it is passed on as the productId extra.
     */
    public final String productId;

    public OnlineDetailsProductDetailsCallback(int flag, OnlineDetailsAty activity, String productId) {
        this.flag = flag;
        this.activity = activity;
        this.productId = productId;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Only logs the exception text; the screen is left unchanged and the load step at the end
        // of onResponse does not run.
        Logger.tag("productDetailsError").e(String.valueOf(e));
    }

    /**
     * Runs on each successful response. The raw body is logged before parsing, so it is recorded
     * even if parsing or a later step throws.
     */
    @Override
    public void onResponse(String response, int id) {
        Logger.log(Log.ERROR, response);
        Gson gson = GsonHolder.getGson();
        // Uses the shared Gson instance. The status is read from the result right away, so the
        // body must parse to a non-null bean.
        ProductDetailsBean productDetailsBean = gson.fromJson(response, ProductDetailsBean.class);
        switch (productDetailsBean.getStatus()) {
            case 1: {
                ProductDetailsBean.ProductDetailsModel data = productDetailsBean.getData();
                // Both parts are null-checked once here. A missing data block leaves viewConfig
                // and platformData null, and each later read falls back to null, which
                // String.valueOf and string concatenation render as the text "null".
                ProductDetailsBean.AttributesOne viewConfig = data != null ? data.getNPlatViewCfgBO() : null;
                ProductDetailsBean.AttributesThree platformData = data != null ? data.getNPlatDataBO() : null;
                if (this.flag == 1) {
                    // Stores the full logo URL as the base URL plus the configured path; it is
                    // read back through getLogo for the Glide load below.
                    OnlineDetailsAty.setLogo(this.activity, ApiConfig.getBaseUrl() + (viewConfig != null ? viewConfig.getLogo() : null));
                    // Builds the quota range with the 万 (ten-thousand) suffix, so quotaMin "1" and
                    // quotaMax "20" give "1-20万". tvAmount shows this stored value later.
                    OnlineDetailsAty.setAmount(this.activity, (viewConfig != null ? viewConfig.getQuotaMin() : null) + "-" + (viewConfig != null ? viewConfig.getQuotaMax() : null) + "万");
                    OnlineDetailsAty.setApplyNum(this.activity, String.valueOf(viewConfig != null ? viewConfig.getApplyNum() : null));
                    OnlineDetailsBinding binding = OnlineDetailsAty.getBinding(this.activity);
                    // A null result means the binding was never set, and the Kotlin intrinsic
                    // throws UninitializedPropertyAccessException here, so the null assignment
                    // after it is not reached. Every later binding read repeats this check.
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding = null;
                    }
                    binding.tvTitle.setText(String.valueOf(platformData != null ? platformData.getName() : null));
                    // Glide.with throws for an activity that is already destroyed, so the logo is
                    // only loaded while the screen is alive. The text fields below are filled
                    // either way.
                    if (!ToolUtils.INSTANCE.isActivityDestroyed(this.activity)) {
                        // Loads the stored logo URL with 5 dp rounded corners, converted to pixels
                        // for this screen, and shows iv_placeholder if the load fails.
                        RequestBuilder builder = ((RequestBuilder) Glide.with(this.activity).load(OnlineDetailsAty.getLogo(this.activity))
                                .error(R.drawable.iv_placeholder))
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(ToolUtils.INSTANCE.dpToPxInt(this.activity, 5))));
                        OnlineDetailsBinding binding2 = OnlineDetailsAty.getBinding(this.activity);
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding2 = null;
                        }
                        builder.into(binding2.ivLogo);
                    }
                    OnlineDetailsBinding binding3 = OnlineDetailsAty.getBinding(this.activity);
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding3 = null;
                    }
                    binding3.tvProductName.setText(String.valueOf(platformData != null ? platformData.getName() : null));
                    // The platform type is stored as the apply status. It is read back near the
                    // end to decide whether to query the sign flag and user info.
                    OnlineDetailsAty.setApplyStatus(this.activity, platformData != null ? platformData.getPlatformType() : null);
                    OnlineDetailsBinding binding4 = OnlineDetailsAty.getBinding(this.activity);
                    if (binding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding4 = null;
                    }
                    binding4.tvAmount.setText(OnlineDetailsAty.getAmount(this.activity));
                    OnlineDetailsBinding binding5 = OnlineDetailsAty.getBinding(this.activity);
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding5 = null;
                    }
                    // Shows the annual rate range, so yearRateLow 8 and yearRateHigh 24 give
                    // "8%-24%".
                    binding5.tvYearRate.setText((viewConfig != null ? viewConfig.getYearRateLow() : null) + "%-" + (viewConfig != null ? viewConfig.getYearRateHigh() : null) + "%");
                    OnlineDetailsBinding binding6 = OnlineDetailsAty.getBinding(this.activity);
                    if (binding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding6 = null;
                    }
                    TextView textView = binding6.tvMinAmount;
                    String quotaMin = viewConfig != null ? viewConfig.getQuotaMin() : null;
                    // quotaMin is in units of ten thousand and is converted to a whole amount:
                    // "0.5" becomes 5000 and "1.25" becomes 12500, with the int cast dropping any
                    // fraction. A null or empty quotaMin leaves the view's previous text. The
                    // value must be numeric text, or parseFloat throws.
                    if (quotaMin != null && !quotaMin.isEmpty()) {
                        textView.setText(String.valueOf((int) (Float.parseFloat(quotaMin) * 10000)));
                    }
                    OnlineDetailsBinding binding7 = OnlineDetailsAty.getBinding(this.activity);
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding7 = null;
                    }
                    // Puts each comma-separated item on its own line, then removes every space, so
                    // "A, B" ends up as two lines, "A" and "B".
                    binding7.tvCompanyInfo.setText(StringsKt.replace(StringsKt.replace(String.valueOf(viewConfig != null ? viewConfig.getCompanyInfo() : null), ",", "\n", false), " ", "", false));
                    OnlineDetailsBinding binding8 = OnlineDetailsAty.getBinding(this.activity);
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        binding8 = null;
                    }
                    // Applies the same comma-to-line and space-removal formatting as the company
                    // info above to the certification text.
                    binding8.tvCertification.setText(StringsKt.replace(StringsKt.replace(String.valueOf(viewConfig != null ? viewConfig.getCertification() : null), ",", "\n", false), " ", "", false));
                    CharSequence need_info = viewConfig != null ? viewConfig.getNeedInfo() : null;
                    // The emptiness check uses the raw text. A value made only of spaces passes it
                    // and, once spaces are removed, splits into a single empty label.
                    if (need_info == null || need_info.length() == 0) {
                        OnlineDetailsBinding binding9 = OnlineDetailsAty.getBinding(this.activity);
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding9 = null;
                        }
                        // INVISIBLE hides the block but keeps its space in the layout, unlike the
                        // GONE used for the single labels below.
                        binding9.llNeedInfo.setVisibility(View.INVISIBLE);
                    } else {
                        OnlineDetailsBinding binding9 = OnlineDetailsAty.getBinding(this.activity);
                        if (binding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding9 = null;
                        }
                        binding9.llNeedInfo.setVisibility(View.VISIBLE);
                        // Spaces are stripped before splitting on commas with no limit, so "a,
                        // b,c" yields [a, b, c]. A non-empty string always yields at least one
                        // element, so only sizes 1, 2 and larger reach the switch below.
                        List needInfoTwoList = StringsKt.split(StringsKt.replace(String.valueOf(viewConfig != null ? viewConfig.getNeedInfo() : null), " ", "", false), new String[]{","}, false, 0);
                        // Shows one label per item and hides the unused ones with GONE, so the
                        // visible labels close up.
                        switch (needInfoTwoList.size()) {
                            case 1:
                                OnlineDetailsBinding binding10 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding10 = null;
                                }
                                binding10.tvNeedInfoOne.setVisibility(View.VISIBLE);
                                OnlineDetailsBinding binding11 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding11 = null;
                                }
                                binding11.tvNeedInfoTwo.setVisibility(View.GONE);
                                OnlineDetailsBinding binding12 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding12 = null;
                                }
                                binding12.tvNeedInfoThree.setVisibility(View.GONE);
                                OnlineDetailsBinding binding13 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding13 = null;
                                }
                                binding13.tvNeedInfoOne.setText((CharSequence) needInfoTwoList.get(0));
                                break;
                            case 2:
                                OnlineDetailsBinding binding14 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding14 = null;
                                }
                                binding14.tvNeedInfoOne.setVisibility(View.VISIBLE);
                                OnlineDetailsBinding binding15 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding15 = null;
                                }
                                binding15.tvNeedInfoTwo.setVisibility(View.VISIBLE);
                                OnlineDetailsBinding binding16 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding16 = null;
                                }
                                binding16.tvNeedInfoThree.setVisibility(View.GONE);
                                OnlineDetailsBinding binding17 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding17 = null;
                                }
                                binding17.tvNeedInfoOne.setText((CharSequence) needInfoTwoList.get(0));
                                OnlineDetailsBinding binding18 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding18 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding18 = null;
                                }
                                binding18.tvNeedInfoTwo.setText((CharSequence) needInfoTwoList.get(1));
                                break;
                            // Three or more items: the first three are shown and any further items
                            // are dropped.
                            default:
                                OnlineDetailsBinding binding19 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding19 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding19 = null;
                                }
                                binding19.tvNeedInfoOne.setVisibility(View.VISIBLE);
                                OnlineDetailsBinding binding20 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding20 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding20 = null;
                                }
                                binding20.tvNeedInfoTwo.setVisibility(View.VISIBLE);
                                OnlineDetailsBinding binding21 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding21 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding21 = null;
                                }
                                binding21.tvNeedInfoThree.setVisibility(View.VISIBLE);
                                OnlineDetailsBinding binding22 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding22 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding22 = null;
                                }
                                binding22.tvNeedInfoOne.setText((CharSequence) needInfoTwoList.get(0));
                                OnlineDetailsBinding binding23 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding23 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding23 = null;
                                }
                                binding23.tvNeedInfoTwo.setText((CharSequence) needInfoTwoList.get(1));
                                OnlineDetailsBinding binding24 = OnlineDetailsAty.getBinding(this.activity);
                                if (binding24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    binding24 = null;
                                }
                                binding24.tvNeedInfoThree.setText((CharSequence) needInfoTwoList.get(2));
                                break;
                        }
                    }
                    // Stores the name, company and contact fields on the activity; this callback
                    // does not read them back. Missing values are stored as the text "null".
                    OnlineDetailsAty.setPlatformName(this.activity, String.valueOf(platformData != null ? platformData.getName() : null));
                    // Platform types 9 and 11 show the company info instead of the company name
                    Integer platformType = platformData != null ? platformData.getPlatformType() : null;
                    // A null platform type, as when platformData is missing, takes the
                    // company-name branch.
                    String companyName = platformType == null || (platformType.intValue() != 9 && platformType.intValue() != 11)
                            ? String.valueOf(viewConfig != null ? viewConfig.getCompanyName() : null)
                            : String.valueOf(viewConfig != null ? viewConfig.getCompanyInfo() : null);
                    OnlineDetailsAty.setCompanyName(this.activity, companyName);
                    OnlineDetailsAty.setCompanyPhone(this.activity, String.valueOf(viewConfig != null ? viewConfig.getContactInfo() : null));
                    OnlineDetailsAty.setCompanyHeader(this.activity, String.valueOf(viewConfig != null ? viewConfig.getContactName() : null));
                    OnlineDetailsAty.setCompanyAddress(this.activity, String.valueOf(viewConfig != null ? viewConfig.getCompanyAddress() : null));
                    OnlineDetailsAty.setMonthIds(this.activity, String.valueOf(viewConfig != null ? viewConfig.getMonthIds() : null));
                    OnlineDetailsAty.setProductUrl(this.activity, String.valueOf(viewConfig != null ? viewConfig.getUrl() : null));
                    ArrayList<ProductDetailsBean.ApplicationRecord> userApplicationList = data != null ? data.getUserApplicationList() : null;
                    // The records list gets its layout manager and adapter only when it has at
                    // least one entry. With a null or empty list, the RecyclerView keeps whatever
                    // it had before.
                    if (userApplicationList != null && userApplicationList.size() > 0) {
                        OnlineDetailsBinding binding25 = OnlineDetailsAty.getBinding(this.activity);
                        if (binding25 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding25 = null;
                        }
                        binding25.rvApplicationRecords.setLayoutManager(new LinearLayoutManager(this.activity));
                        OnlineDetailsBinding binding26 = OnlineDetailsAty.getBinding(this.activity);
                        if (binding26 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            binding26 = null;
                        }
                        // RecordAdapter is an inner class of OnlineDetailsAty, so it is created
                        // through the activity instance and is also passed the activity.
                        binding26.rvApplicationRecords.setAdapter(this.activity.new RecordAdapter(this.activity, userApplicationList));
                    }
                    // Reads back the apply status stored from the platform type above; only the
                    // value 11 triggers the sign-flag and user-info queries.
                    Integer applyStatus = OnlineDetailsAty.getApplyStatus(this.activity);
                    if (applyStatus != null && applyStatus.intValue() == 11) {
                        OnlineDetailsAty.callQuerySignFlag(this.activity);
                        OnlineDetailsAty.callQueryUserInfo(this.activity);
                    }
                } else if (viewConfig != null) {
                    Intent intent = new Intent();
                    intent.putExtra("productId", this.productId);
                    // The redirect passes the same product id, flag 8, and a fixed label in the
                    // where extra.
                    intent.putExtra("flag", 8);
                    intent.putExtra("where", "线上产品详情页返回弹窗");
                    Integer interactionType = viewConfig.getInteractionType();
                    // Interaction type 2 opens PreSieveWholeProcessDetailsAty; a null or any other
                    // type opens OfflineDetailsAty.
                    if (interactionType != null && interactionType.intValue() == 2) {
                        intent.setClass(this.activity, PreSieveWholeProcessDetailsAty.class);
                    } else {
                        intent.setClass(this.activity, OfflineDetailsAty.class);
                    }
                    this.activity.startActivity(intent);
                    // This screen is finished after the new one starts, so back navigation skips
                    // it. The load step after the switch still runs on the finishing activity.
                    this.activity.finish();
                }
                break;
            }
            case 11:
            case 12:
            case 13: {
                // Token is no longer valid: log out and restart from the login page
                LoginHelper.logout(OnlineDetailsAty.getMmkv(this.activity));
                Intent intent = new Intent(this.activity, LoginAty.class);
                intent.putExtra("myFrom", "线上产品详情页token认证失效");
                // The myFrom extra labels where the login was triggered. CLEAR_TASK together with
                // NEW_TASK removes every activity in the task, this one included, so the login
                // screen becomes the only one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                this.activity.startActivity(intent);
                break;
            }
            default: {
                // Any status other than 1 and 11 to 13 shows the server's msg with the error icon,
                // and cancel is called straight after show.
                ToastDialog toastDialog = new ToastDialog(this.activity);
                toastDialog.show(productDetailsBean.getMsg(), R.mipmap.iv_error);
                toastDialog.cancel();
                break;
            }
        }
        // Runs after every branch, including after a redirect has finished this screen or a logout
        // has cleared the task, but not after onError.
        OnlineDetailsAty.callLoadProductDetails(this.activity);
    }
}
