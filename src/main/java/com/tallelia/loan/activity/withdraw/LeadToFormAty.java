/*
 * Guide screen that shows text and an image passed in by the launching intent, spins a loading
 * icon and asks the server for the home page module config. The config's only use here is to set
 * rejectQuantity. Tapping the go button logs an event, stores a marker, opens FormUrlAty on a URL
 * built from the stored channel, the token and rejectQuantity, and then closes this screen.
 * binding is assigned in createContentView, and initData, initListener and onClick all use it, so
 * they depend on that method having run first.
 */
package com.tallelia.loan.activity.withdraw;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.FormUrlAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.HomePageRenderBean;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.LeadToFormBinding;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToolUtils;

public final class LeadToFormAty extends BaseAty {

    /**
     * Holds the inflated views, assigned in createContentView; every other method reaches the UI
     * through it.
     */
    public LeadToFormBinding binding;

    /**
     * These four start as "" but initData overwrites them with String.valueOf of the matching
     * extra, so a missing extra becomes the four-character text "null".
     */
    public String formTitle = "";
    public String formTop = "";
    public String formImage = "";
    public String formButton = "";
    /**
     * Stays 0 until a config response with status 1 arrives; a tap on go before that sends type=0
     * in the form URL.
     */
    public int rejectQuantity;

    /**
     * Runs with no end from initData; onDestroy cancels it and clears the reference.
     */
    public ObjectAnimator rotationAnimator;


    private void requestModuleConfig() {
        // With a proxy detected the method returns before showing the loading view or sending
        // anything, so rejectQuantity keeps its current value.
        if (ToolUtils.INSTANCE.checkProxy(LeadToFormAty.this)) return;
        try {
            // Each visibility change is wrapped so that a failure there only prints a stack trace
            // and does not stop the request or the response handling.
            binding.llLoading.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().getString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().getString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "homePage");

            // The isRejectQuantity key is sent as 0 only when the stored flag is true; otherwise
            // the key is left out of the body.
            if (getMmkv().getBoolean("WhetherToDistribute", false)) {
                jsonObject.put("isRejectQuantity", 0);
            }

        } catch (JSONException e) {
            // JSONException is a checked exception; sneakyThrow rethrows it unchanged without a
            // throws clause on this method.
            throw sneakyThrow(e);
        }
        // Every backslash in the serialized JSON is removed before encryption, for example an
        // escaped "\/" becomes "/".
        String json = jsonObject.toString().replace("\\", "");
        // The encrypted text is sent as the single form parameter "data", using the key derived
        // from ENCRYPT_KEY.
        String encrypt = CryptoUtils.encrypt(json, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        OkHttpUtils.post()
                .url("https://api.example/v2/user/engine/selectModuleConfig")
                .addParams("data", encrypt)
                .build()
                .execute(new StringCallback() {

                    @Override
                    @SuppressWarnings("ConstantConditions")
                    public void onError(Call call, Exception e, int i) {

                        try {
                            // The loading view is hidden on both the error path and the response
                            // path, so it never stays visible after the call ends.
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }

                        Logger.tag("whatProcessError").e(e + "");

                    }


                    @Override
                    public void onResponse(String response, int i) {
                        try {
                            binding.llLoading.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        Logger.log(Log.ERROR, response);

                        // Only status 1 is acted on; any other status leaves rejectQuantity
                        // unchanged, and the response has already been logged.
                        BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        int status = baseBean.getStatus();
                        if (status == 1) {

                            // The payload is decrypted with the key from DECRYPT_KEY, a different
                            // constant from the one used to encrypt the request.
                            String decrypt = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));

                            Logger.log(Log.ERROR, decrypt);

                            HomePageRenderBean homePageRenderBean = GsonHolder.getGson().fromJson(decrypt, HomePageRenderBean.class);

                            rejectQuantity = homePageRenderBean.isRejectQuantity();

                        }

                    }


                });


    }

    @Override
    public void initData() {

        // Resets the bar settings, fits content below the system bars, and pairs a white status
        // bar with dark icons.
        ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init();

        if (getIntent() != null) {
            formTitle = String.valueOf(getIntent().getStringExtra("formTitle"));
            formTop = String.valueOf(getIntent().getStringExtra("formTop"));
            formImage = String.valueOf(getIntent().getStringExtra("formImage"));
            formButton = String.valueOf(getIntent().getStringExtra("formButton"));
        }

        binding.tvTitle.setText(formTitle);
        binding.tvCenterHint.setText(formTop);
        // Image loading is skipped once the activity is destroyed; a failed load shows plain
        // white.
        if (!ToolUtils.INSTANCE.isActivityDestroyed(LeadToFormAty.this)) {
            Glide.with(LeadToFormAty.this)
                    .load(formImage)
                    .error(R.color.white)
                    .into(binding.ivCenter);
        }
        binding.tvGo.setText(formButton);

        // Passing a single value of 360 animates from the current rotation. Each one-second turn
        // slows toward its end because of the decelerate interpolator, and the turns repeat with
        // no end.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation",
                360f);
        rotationAnimator.setDuration(1000);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new DecelerateInterpolator());
        rotationAnimator.start();

        // Called after the views are filled, so the guide content is already shown while the
        // request runs.
        requestModuleConfig();

        // Entry event with action 1 and kind "e_stay"; the button tap below sends action 2 with
        // kind "e_btn" and the button text.
        ToolUtils.INSTANCE.reportEvent(LeadToFormAty.this,
                getMmkv(),
                1,
                "提现模板",
                "引导完成表单",
                1,
                "App首页多导航入口一",
                "e_o_intropage",
                "e_stay",
                "",
                "",
                "",
                "");

    }

    @Override
    public View createContentView() {
        binding = LeadToFormBinding.inflate(getLayoutInflater());
        return binding.getRoot();

    }

    @Override
    public void initListener() {
        // The activity itself is the listener; onClick tells the views apart by their ids.
        binding.ll.setOnClickListener(this);
        binding.tvGo.setOnClickListener(this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {

            finish();

        } else if (v.getId() == R.id.tv_go) {

            ToolUtils.INSTANCE.reportEvent(LeadToFormAty.this,
                    getMmkv(),
                    1,
                    "提现模板",
                    "引导完成表单",
                    2,
                    "App首页多导航入口一",
                    "e_o_intropage",
                    "e_btn",
                    "btn_name",
                    formButton,
                    "",
                    "");

            // The marker "HomeFragment" is stored under goToFormUrlAty before the form screen
            // starts.
            getMmkv().putString("goToFormUrlAty", "HomeFragment");

            Intent intent = new Intent(this, FormUrlAty.class);
            // Query values are concatenated without encoding, e.g. channel "c1", token "t" and
            // rejectQuantity 1 give ...appform?channelId=c1&token=t&type=1.
            intent.putExtra("url",
                    "https://api.example/"
                            + "landplatform/#/appform?"
                            + "channelId="
                            + getMmkv().getString("USER_CHANNEL", "")
                            + "&token="
                            + getMmkv().getString("TOKEN", "")
                            + "&type="
                            + rejectQuantity
            );
            intent.putExtra("where", "表单引导页");
            startActivity(intent);

            // Finishing after startActivity keeps the guide page off the back stack.
            finish();

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // The animator is cancelled and dropped so that its infinite repeat ends with the
        // activity.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null;
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this cast does nothing at runtime and the original Throwable is
        // thrown as it is; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

}
