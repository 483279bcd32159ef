/*
 * Collects a complaint title and body, checks both, and posts them with the user's channel and
 * token to a feedback endpoint. onClick validates the fields and calls submitFeedback, which shows
 * the loading overlay and sends the request. The request callbacks hide the overlay and show a
 * success or failure toast, and the screen closes 1.2 seconds after a success. The spinner
 * animation starts in initData and runs until onDestroy cancels it.
 */
package com.tallelia.loan.activity;

import android.animation.ObjectAnimator;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;

import org.json.JSONObject;

import unnamed.AtySuggestionsBinding;
import okhttp3.Call;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToastDialog;
import unnamed.ToolUtils;

/**
 * 投诉建议
 */
public final class SuggestionsAty extends BaseAty implements TextWatcher {
    public AtySuggestionsBinding binding;
    /**
     * Spinner rotation for the loading icon; created in initData, cancelled and nulled in
     * onDestroy.
     */
    public ObjectAnimator loadingAnimator;

    @Override
    public void initData() {
        com.gyf.immersionbar.ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R2.Color2.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R2.Color2.black33)
                .init();

        // 加载动画
        loadingAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 360f);
        // Given a single value, the animator rotates from the icon's current angle to 360 degrees.
        // Each cycle takes one second and repeats without end, and it starts here whether or not
        // the overlay is visible.
        loadingAnimator.setDuration(1000);
        loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        loadingAnimator.setInterpolator(new DecelerateInterpolator());
        loadingAnimator.start();
    }

    @Override
    public View createContentView() {
        binding = AtySuggestionsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        // All three watcher callbacks are empty, so typing triggers nothing.
        binding.etContent.addTextChangedListener(this);
    }

    // 提交反馈
    public final void submitFeedback() {
        try {
            // When checkProxy returns true, the method returns before showing the overlay or
            // sending anything, so no toast appears either.
            if (ToolUtils.INSTANCE.checkProxy(this))
                return;
            try {
                binding.llLoading.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
            JSONObject object = new JSONObject();
            object.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            // Title and body are joined with "--": title "Fee" and body "Charged twice" give
            // "Fee--Charged twice".
            object.put("message", binding.etTitle.getText() + "--" + binding.etContent.getText());
            // The whole JSON object goes as a single form field named "data", and the stored token
            // is sent as a Bearer Authorization header.
            OkHttpUtils.post()
                    .url("https://api.feedback.example/v2/user/insertUserMessage")
                    .addHeader("Authorization", "Bearer " + getMmkv().decodeString("TOKEN", ""))
                    .addParams("data", object.toString())
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call request, Exception e, int id) {
                            try {
                                binding.llLoading.setVisibility(View.GONE);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            e.printStackTrace();
                            ToastDialog toastDialog = new ToastDialog(SuggestionsAty.this);
                            toastDialog.show("提交失败，请稍后再试", -1);
                            toastDialog.cancel();
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            try {
                                binding.llLoading.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            BaseBean base = GsonHolder.getGson().fromJson(response, BaseBean.class);
                            // Only status 1 counts as success; any other status shows the same
                            // failure message as a request error.
                            if (base.getStatus() == 1) {
                                ToastDialog toastDialog = new ToastDialog(SuggestionsAty.this);
                                toastDialog.show("提交成功，我们会尽快处理您的问题", -1);
                                toastDialog.cancel();
                                new Handler().postDelayed(() -> finish(), 1200);
                            } else {
                                ToastDialog toastDialog = new ToastDialog(SuggestionsAty.this);
                                toastDialog.show("提交失败，请稍后再试", -1);
                                toastDialog.cancel();
                            }
                        }
                    });
        } catch (Throwable t) {
            // JSONObject.put can throw the checked JSONException, and sneakyThrow rethrows it, or
            // any other Throwable, unchanged. Since sneakyThrow never returns, the throw in front
            // only tells Java that this path ends.
            throw sneakyThrow(t);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R2.Id.ll_back) {
            finish();
        } else if (id == R2.Id.tv_submit) {
            // Title is checked before content, so with both empty only the title prompt shows. A
            // field holding only spaces has nonzero length and passes.
            if (binding.etTitle.getText().toString().length() == 0) {
                ToastDialog toastDialog = new ToastDialog(this);
                toastDialog.show("请填写投诉标题", R2.Mipmap.iv_error);
                toastDialog.cancel();
            } else if (binding.etContent.getText().toString().length() == 0) {
                ToastDialog toastDialog = new ToastDialog(this);
                toastDialog.show("请填写投诉内容", R2.Mipmap.iv_error);
                toastDialog.cancel();
            } else {
                submitFeedback();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check lets this run safely when no animator exists, and a second call does
        // nothing once the field is cleared; cancelling stops the endless repeat.
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    // Rethrows checked exceptions (such as JSONException) unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it is not checked at run time. At the call site T is
        // inferred as RuntimeException, so a checked exception leaves without a throws clause or a
        // wrapper.
        throw (T) thrown;
    }
}
