/*
 * Activity that shows the user's granted credit line. `initData` starts a spinning icon and a
 * `creditExtension` module-config request. That request writes the first attribute of the
 * `creditExtFK` component into `tvCreditLine`. The withdraw button passes `whereFrom` on to
 * WithdrawAty and closes this page. The service mark opens ContactServiceAty, throttled by
 * `isFastClick` through the shared `lastClickTime`. Back sends the `loanPage` config request,
 * which writes the `GoToOnResume` and `CompleteLoan` MMKV flags and closes the page on status 1.
 * Both requests encrypt their JSON into one `data` form field and share `loadingView`.
 */
package com.tallelia.loan.activity.loans;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R2;
import com.tallelia.loan.activity.ContactServiceAty;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.CreditAllocationBean;
import com.tallelia.loan.bean.HomePageRenderBean;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityObtainQuotaBinding;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.Logger;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToolUtils;

/**
 * 获取额度页面
 * */
public final class ObtainQuotaAty extends BaseAty {

    /**
     * Assigned in `createContentView`. The network callbacks reach views through it after the
     * request returns.
     */
    public ActivityObtainQuotaBinding binding;
    /**
     * Set in `initData` and cleared in `onDestroy`, which is why it is marked nullable.
     */
    @Nullable
    public ObjectAnimator rotationAnimator;
    // 从哪个页面来
    public int whereFrom;
    // 上次点击时间
    public long lastClickTime;

    @Override
    public void initData() {
        // Unlike the result page, the layout fits the system windows under a white status bar, so
        // no spacer needs resizing.
        ImmersionBar
                .with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R2.Color2.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R2.Color2.black33).init();
        if(getIntent() != null){
            whereFrom = getIntent().getIntExtra("whereFrom", 0);
        }
        // The font is read from assets on every initData call. Typeface.createFromAsset throws if
        // the file is absent.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "DINPro_Bold.otf");
        binding.tvCreditLine.setTypeface(typeface);
        // With one target value the rotation runs from the icon's current angle to 360, and
        // repeats every second until cancelled.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivRotate, "rotation", 360);
        assert rotationAnimator != null;
        rotationAnimator.setDuration(1000); // 设置动画持续时间
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        rotationAnimator.setInterpolator(new DecelerateInterpolator()); // 设置插值器
        rotationAnimator.start(); // 开始动画
        // The request starts after the animator, so the icon is already spinning while the credit
        // line loads.
        loadCreditAllocation();
    }

    @Override
    public View createContentView() {
        binding =  ActivityObtainQuotaBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // Both listeners route to `onClick`, which tells the two views apart by id.
        binding.tvWithdraw.setOnClickListener(this);
        binding.llMark.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Withdraw is not throttled. It finishes this page, so a second tap has nothing left to
        // act on.
        if (v.getId() == R2.Id.tv_withdraw) { // 代提现
            Intent intent = new Intent(this, WithdrawAty.class);
            intent.putExtra("whereFrom", whereFrom);
            startActivity(intent);
            finish();
        }else if(v.getId() == R2.Id.ll_mark){
            // A rejected tap still refreshes `lastClickTime` inside `isFastClick`. Steady taps
            // under 800 ms apart are therefore all rejected.
            if (isFastClick()) { // 限制快速重复点击
                return;
            }
            // This page stays open, so leaving the service page returns here.
            startActivity(new Intent(this, ContactServiceAty.class));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 停止动画
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null; // 清除引用
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Back is consumed. The page closes after a status 1 reply to the loanPage request or a
        // failed request. On a proxy or another status it stays open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The request runs asynchronously, and the page can only close from its callbacks.
            checkLoanPageAndExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    // 获取模块配置  loanPage
    private void checkLoanPageAndExit() {
        // 进接口前先拦截代理
        if(ToolUtils.INSTANCE.checkProxy(this)){  // 有代理的话直接返回
            // With a proxy the function returns before the loader or request, so Back does nothing
            // visible.
            return;
        }
        try {
            binding.loadingView.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = "https://api.server.example/v2/user/engine/selectModuleConfig";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            // `loanPage` selects the module carrying `isDistribute`. The credit line comes from
            // the separate `creditExtension` module.
            jsonObject.put("moduleKey","loanPage"); // 产品模块标识 loanPage
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        // Every backslash is removed before encryption, so escaped slashes reach the cipher
        // unescaped.
        String param = jsonObject.toString().replace("\\","");
        String params = CryptoUtils.encrypt(param, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        OkHttpUtils.post()
                .url(url)
                .addParams("data", params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call request, Exception e, int identify) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        Logger.tag("isDistributeError").e(String.valueOf(e));
                        // A failed request still closes the page, so Back is never blocked by a
                        // network failure.
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // Any status other than 1 leaves the page open with the loader hidden.
                        if (baseBean.getStatus() == 1) {
                            String data = baseBean.getData();
                            //données du décryptage
                            data = CryptoUtils.decrypt(data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, data);
                            HomePageRenderBean renderBean = GsonHolder.getGson().fromJson(data, HomePageRenderBean.class);

                            // A value of 1 stores `GoToOnResume` as true. Any other value stores
                            // false.
                            if(renderBean.isDistribute()==1){ // 需要分单，那么就进行分单
                                getMmkv().encode("GoToOnResume", true);
                            }else{ // 可以退出
                                getMmkv().encode("GoToOnResume", false);
                            }
                            getMmkv().encode("CompleteLoan", true); // 完成分单
                            // `CompleteLoan` is true after any status 1 reply, whether or not
                            // distribution was requested.
                            finish();
                        }
                    }
                });
    }

    /**
     * 获取授信额度页面
     * */
    public void loadCreditAllocation() {
        // 进接口前先拦截代理
        if(ToolUtils.INSTANCE.checkProxy(this)){  // 有代理的话直接返回
            // On a proxy the credit line is never requested. `tvCreditLine` keeps whatever text
            // the layout gives it.
            return;
        }
        try {
            binding.loadingView.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
        String url = "https://api.server.example/v2/user/engine/selectModuleConfig";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            // Only the `moduleKey` differs from the `loanPage` request. The fields, encryption and
            // URL are the same.
            jsonObject.put("moduleKey","creditExtension"); // 产品模块标识 creditExtension
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        String param = jsonObject.toString().replace("\\","");
        String params = CryptoUtils.encrypt(param, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        OkHttpUtils.post()
                .url(url)
                .addParams("data", params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call request, Exception e, int identify) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        // Unlike the Back request, this failure does not finish the page. The user
                        // stays on it without a loaded credit line.
                        Logger.tag("creditAllocationError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        // A status other than 1 is ignored. The label keeps its layout text.
                        if (baseBean.getStatus() == 1) {
                            String data = baseBean.getData();
                            //données du décryptage
                            data = CryptoUtils.decrypt(data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, data);
                            CreditAllocationBean renderBean = GsonHolder.getGson().fromJson(data, CreditAllocationBean.class);
                            // A reply without a components list stops here, before the size check
                            // would dereference it.
                            if(renderBean.getComponents() == null) {
                                return;
                            }
                            if(renderBean.getComponents().size() > 0){
                                // Every component is scanned. If several carry `creditExtFK`, each
                                // one overwrites the label in turn, so the last usable one is
                                // shown.
                                for(int i = 0; i < renderBean.getComponents().size(); i++){ // 组件总数量遍历
                                    // `Objects.equals` tolerates a null `componentKey`. Such a
                                    // component simply fails the match.
                                    if(Objects.equals(renderBean.getComponents().get(i).getComponentKey(), "creditExtFK")){ // 授信额度
                                        // A matching component without attributes is skipped, and
                                        // the scan moves on to the next component.
                                        if(renderBean.getComponents().get(i).getComponentAttributes() == null) {
                                            continue;
                                        }
                                        if(renderBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                            // Only the first attribute is read. For example,
                                            // attributes `[null, x]` leave the label unchanged.
                                            if(renderBean.getComponents().get(i).getComponentAttributes().get(0) != null){
                                                // 优先判断是否为空，再赋值，或者进行显示等操作
                                                binding.tvCreditLine.setText(String.valueOf(renderBean.getComponents().get(i).getComponentAttributes().get(0).getCreditLine()));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Computes the gap since the previous tap. With `lastClickTime` 1000, a tap at 1500 gives 500
     * ms and counts as fast. A tap at 2400 gives 900 ms and does not.
     */
    private boolean isFastClick() {
        long time = System.currentTimeMillis(); // 获取当前系统时间的毫秒时间戳
        long longTime = time - lastClickTime; // 计算与上一次点击时间的差值
        boolean isFastClick; // 是否是快速点击的标志
        // The boundary is exclusive, so a gap of exactly 800 ms counts as a normal click. A
        // negative gap, from the wall clock moving backwards, counts as fast.
        if (longTime < 800) { // 如果时间间隔小于800毫秒
            isFastClick = true; // 认为是快速连续点击
        } else { // 如果时间间隔大于或等于800毫秒
            isFastClick = false; // 认为不是快速点击
        }
        // The time is recorded on every call, fast or not, so each gap is measured from the most
        // recent tap.
        lastClickTime = time; // 更新上一次点击时间为当前时间
        return isFastClick; // 返回结果
    }
}
