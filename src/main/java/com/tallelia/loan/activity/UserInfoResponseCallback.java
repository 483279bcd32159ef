/*
 * Handles the user-info reply for VerifiedAty after Gson parses it into UserInfoApiBean. On status
 * 1 with mode 0, each key/value entry fills a field of the activity; each image URL key loads its
 * picture and marks that side verified, and the submit button is enabled once both sides are. In
 * any other mode, the activity finishes if an isOcr entry has a value, and GiveUpDialog is shown
 * otherwise. Statuses 11 to 13 log the user out and restart at LoginAty with a cleared task; other
 * statuses do nothing.
 */
package com.tallelia.loan.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tallelia.loan.R;
import com.tallelia.loan.bean.UserInfoApiBean;

import unnamed.GsonHolder;
import unnamed.LoginHelper;
import unnamed.ToolUtils;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import okhttp3.Call;
import kotlin.jvm.internal.Intrinsics;

public final class UserInfoResponseCallback extends StringCallback {

    /**
     * 0 selects filling the form from stored data; any other value selects the exit check on
     * isOcr.
     */
    public final int mode;

    public final VerifiedAty activity;

    public UserInfoResponseCallback(int i, VerifiedAty verifiedAty) {
        this.mode = i;
        this.activity =  verifiedAty;
    }

    @Override
    public void onError(Call request, Exception e, int id) {
        // Network failures are only logged, and the screen is left unchanged.
        Logger.tag("getUserInfoApiError").e(String.valueOf(e));
    }

    @Override
    public void onResponse(String response, int id) {
        // Throws before parsing if a null body is passed in.
        Intrinsics.checkNotNullParameter(response, "response");
        Logger.log(Log.ERROR, response);

        UserInfoApiBean userInfo = GsonHolder.getGson().fromJson(response, UserInfoApiBean.class);
        switch (userInfo.getStatus()) {
            case 1:
                if(mode == 0) {
                    if(userInfo.getData() != null && userInfo.getData().size() > 0) {
                        // Every entry is tested against every known key, so entry order does not
                        // matter for the text fields; unknown keys are ignored, and if a key
                        // repeats, the later value wins.
                        for (int j = 0; j < userInfo.getData().size(); j++) {
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "name")){
                                activity.setName(userInfo.getData().get(j).getValue());
                            }
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "idCard")){
                                activity.setIdNumber(userInfo.getData().get(j).getValue());
                            }
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "sex")){
                                activity.setSex(userInfo.getData().get(j).getValue());
                            }
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "ethnicity")){
                                activity.setEthnicity(userInfo.getData().get(j).getValue());
                            }
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "certAddress")){
                                activity.setAddress(userInfo.getData().get(j).getValue());
                            }
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "signingOrganization")){
                                activity.setIssuingOrganization(userInfo.getData().get(j).getValue());
                            }
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "certValidTimeBegin")){
                                activity.setValidBegin(userInfo.getData().get(j).getValue());
                            }
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "certValidTimeEnd")){
                                activity.setValidEnd(userInfo.getData().get(j).getValue());
                            }

                            // A failed URL load falls back to the bundled front placeholder; the
                            // status views below are set even when the load is skipped for a
                            // destroyed activity.
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "certFrontImageUrl")){
                               activity.setFrontImageUrl(userInfo.getData().get(j).getValue());
                               if(!ToolUtils.INSTANCE.isActivityDestroyed(activity)) {
                                   Glide.with(activity)
                                           .load(activity.getFrontImageUrl())
                                           .error(R.mipmap.iv_front)
                                           .into(activity.getBinding().ivFront);
                               }

                                activity.getBinding().frontHook.setVisibility(View.VISIBLE);
                                Drawable nav_up = activity.getResources().getDrawable(R.mipmap.iv_hook);
                                activity.getBinding().frontStatus.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
                                activity.getBinding().frontStatus.setText("验证成功");
                                activity.getBinding().frontTip.setVisibility(View.GONE);

                                // the submit button is enabled once both sides are verified
                                if(Intrinsics.areEqual(activity.getBinding().backStatus.getText().toString(), "验证成功")) {
                                    // Enabling submit means the yellow background, black text and
                                    // clickable together.
                                    activity.getBinding().submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_yellow_bac25));
                                    activity.getBinding().submitButton.setTextColor(activity.getResources().getColor(R.color.black));
                                    activity.getBinding().submitButton.setClickable(true);
                                }


                            }
                            // Mirrors the front branch, with the back placeholder and back status
                            // views.
                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "certBackImageUrl")){
                               activity.setBackImageUrl(userInfo.getData().get(j).getValue());

                               if(!ToolUtils.INSTANCE.isActivityDestroyed(activity)) {
                                   Glide.with(activity)
                                           .load(activity.getBackImageUrl())
                                           .error(R.mipmap.iv_back)
                                           .into(activity.getBinding().ivBack);
                               }

                                activity.getBinding().backHook.setVisibility(View.VISIBLE);
                                Drawable nav_up = activity.getResources().getDrawable(R.mipmap.iv_hook);
                                activity.getBinding().backStatus.setCompoundDrawablesWithIntrinsicBounds(nav_up, null, null, null);
                                activity.getBinding().backStatus.setText("验证成功");
                                activity.getBinding().backTip.setVisibility(View.GONE);

                                // Whichever image key is processed second enables submit. With
                                // front then back, the front pass sees the back label not yet
                                // showing the success text, and the back pass then sees the front
                                // label set and enables the button. Because the label text is
                                // compared, a side marked verified earlier also counts.
                                if(Intrinsics.areEqual(activity.getBinding().frontStatus.getText().toString(), "验证成功")) {
                                    activity.getBinding().submitButton.setBackground(activity.getResources().getDrawable(R.drawable.shape_yellow_bac25));
                                    activity.getBinding().submitButton.setTextColor(activity.getResources().getColor(R.color.black));
                                    activity.getBinding().submitButton.setClickable(true);
                                }

                            }
                        }
                    }
                }else {
                    // Only the first isOcr entry is read. Any non-null, non-empty value (for
                    // example "1", or even "0") counts as success and closes the screen; an empty
                    // value or a missing key shows the dialog.
                    boolean isOcrSuccess = false;
                    if(userInfo.getData() != null && userInfo.getData().size() > 0){

                        for (int j = 0; j < userInfo.getData().size(); j++) {

                            if(Intrinsics.areEqual(userInfo.getData().get(j).getKey(), "isOcr")){
                                String value = userInfo.getData().get(j).getValue();

                                isOcrSuccess = value != null && value.length() != 0;

                                break;
                            }
                        }

                        if (isOcrSuccess) {
                            activity.finish();
                        } else {
                            // GiveUpDialog is an inner class of VerifiedAty, so it is created
                            // through the activity instance.
                            activity.new GiveUpDialog(activity).show();
                        }
                    }else {
                        // A reply with no data entries is treated the same as a failed OCR check.
                        activity.new GiveUpDialog(activity).show();
                    }
                }

                break;
            // The three statuses share the token-expired path; any status other than 1, 11, 12 or
            // 13 leaves the switch with no action.
            case 11:
            case 12:
            case 13:
                //token失效
                LoginHelper.logout(activity.getMmkv());
                // The myFrom extra labels this screen as the source of the redirect to login.
                Intent intent = new Intent(activity, LoginAty.class);
                intent.putExtra("myFrom", "实名认证页token认证失效");
                // CLEAR_TASK only works together with NEW_TASK; both together drop the existing
                // back stack, so pressing Back on the login screen cannot return to this activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
        }
    }

}
