/*
 * Activity shown after a loan withdrawal. It reads the origin, amount and term from the launching
 * intent and shows them under an icon that spins without stopping. The confirm button forwards
 * `whereFrom` to LoanQueryAty and closes this page. Back instead posts an encrypted `loanPage`
 * module-config request. On a status 1 reply it writes the `GoToOnResume` and `CompleteLoan` flags
 * to the MMKV store and finishes. Every method here dereferences `binding`, so `createContentView`
 * must have run before `initData`, `initListener` or any click or key handling.
 */
package com.tallelia.loan.activity.loans;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.HomePageRenderBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityLoanResultBinding;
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
 * 提现成功后，结果页面
 * */
public final class LoanResultAty extends BaseAty {

    /**
     * Assigned only in `createContentView`. It holds every view this page touches, including
     * `loadingView`, which is toggled from the network callbacks.
     */
    public ActivityLoanResultBinding binding;

    /**
     * Non-null from `initData` until `onDestroy` cancels it and clears it.
     */
    @Nullable
    public ObjectAnimator rotationAnimator;
    // 从哪个页面来
    public int whereFrom;
    // 借款金额&期限
    public String money = "";
    /**
     * Shown with a "期" suffix, so a term extra of "6" displays as "6期", and a missing term
     * displays as just "期".
     */
    public String term = "";

    @Override
    public void initData() {
        // `fitsSystemWindows(false)` lets the layout draw under the status bar, which is why a
        // spacer view is sized to the status bar height just below.
        ImmersionBar
                .with(this)
                .reset()
                .fitsSystemWindows(false)
                .statusBarDarkFont(true)
                .navigationBarColor(R2.Color2.black33).init();
        // 顶部沉浸
        LinearLayout.LayoutParams realParamsF = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ImmersionBar.getStatusBarHeight(this));
        // Without this the spacer keeps its layout height, and the content under it would overlap
        // or fall short of the transparent status bar.
        binding.statusBarView.setLayoutParams(realParamsF);

        // Both extras are optional. whereFrom defaults to 0, and a missing money or term extra
        // becomes an empty string, so neither field is ever null.
        if(getIntent() != null){
            whereFrom = getIntent().getIntExtra("whereFrom", 0);
            money = getIntent().getStringExtra("money") != null ? getIntent().getStringExtra("money") : "";
            term = getIntent().getStringExtra("term") != null ? getIntent().getStringExtra("term") : "";
        }

        // With a single target value, ObjectAnimator starts from the view's current rotation. Each
        // one-second cycle therefore turns the icon to 360 degrees.
        rotationAnimator = ObjectAnimator.ofFloat(binding.ivRotate, "rotation", 360);
        assert rotationAnimator != null;
        rotationAnimator.setDuration(1000); // 设置动画持续时间
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE); // 无限循环
        // The decelerating curve makes each turn start fast and slow toward its end, so the spin
        // visibly pulses once per second.
        rotationAnimator.setInterpolator(new DecelerateInterpolator()); // 设置插值器
        rotationAnimator.start(); // 开始动画
        binding.tvMoney.setText(money);
        binding.tvTerm.setText(term + "期");
    }

    @Override
    public View createContentView() {
        binding =  ActivityLoanResultBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        // `tvKnow` is the only view given a click listener. `onClick` relies on that and checks no
        // other id.
        binding.tvKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Forwarding `whereFrom` lets the query page keep the original entry point. `finish()`
        // removes this page, so Back from the query page does not return here.
        if (v.getId() == R2.Id.tv_know) { // 查看代提现筛单结果
            Intent intent = new Intent(this, LoanQueryAty.class);
            intent.putExtra("whereFrom", whereFrom);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling matters because the animator repeats infinitely. Left running, it would keep
        // animating a view of a destroyed activity.
        super.onDestroy();
        // 停止动画
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
            rotationAnimator = null; // 清除引用
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        // Back is always consumed. The page closes when the config request succeeds with status 1
        // or fails. A detected proxy or any other status leaves it open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The request is asynchronous. The page closes later from a callback, not here.
            fetchDistributeStatus();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 获取账他台配置，重点是分单
     * */
    private void fetchDistributeStatus() {
        // 进接口前先拦截代理
        if(ToolUtils.INSTANCE.checkProxy(this)){  // 有代理的话直接返回
            // Returning before the loader is shown means a proxy leaves no spinner and no request.
            // The Back press is silently swallowed.
            return;
        }
        try {
            // The guard keeps a view failure from stopping the request from being sent.
            binding.loadingView.setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }

        String url = "https://api.server.example/v2/user/engine/selectModuleConfig";

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            // Both ids come from MMKV and fall back to an empty string, so the request is still
            // sent for a user with no stored id.
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey","loanPage"); // 产品模块标识 loanPage
        } catch (JSONException e) {
            // `JSONException` is checked, so it is rethrown unchecked. A failure here would crash
            // the key handler.
            throw new RuntimeException(e);
        }
        // Every backslash is stripped from the serialized JSON, so an escaped slash such as `a\/b`
        // becomes `a/b`. A backslash inside a real value would be removed too.
        String param = jsonObject.toString().replace("\\","");
        // The encrypted JSON travels as the single form field `data`.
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
                        finish();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            binding.loadingView.setVisibility(View.GONE);
                        }catch (Exception e1){
                            e1.printStackTrace();
                        }
                        // The loader is already hidden here. A status other than 1 therefore ends
                        // with the page open and no message.
                        BaseBean baseBean = GsonHolder.getGson().fromJson(response, BaseBean.class);
                        if (baseBean.getStatus() == 1) {
                            String data = baseBean.getData();
                            //données du décryptage
                            data = CryptoUtils.decrypt(data, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, data);
                            HomePageRenderBean renderBean = GsonHolder.getGson().fromJson(data, HomePageRenderBean.class);

                            // A value of 1 stores `GoToOnResume` as true. Any other value, such as
                            // 0 or 2, stores false.
                            if(renderBean.isDistribute()==1){ // 需要分单，那么就进行分单
                                getMmkv().encode("GoToOnResume", true);
                            }else{ // 可以退出
                                getMmkv().encode("GoToOnResume", false);
                            }
                            // `CompleteLoan` is set to true whatever `isDistribute` returned, as
                            // long as the status was 1.
                            getMmkv().encode("CompleteLoan", true); // 完成分单
                            finish();
                        }
                    }
                });
    }
}
