/*
 * Screen that shows the app version and an about-us block loaded from the server. initData styles
 * the system bars, fills the version label and starts loadAboutUsConfig. That method posts an
 * encrypted request, decrypts the reply and, for each component keyed aboutUs, loads its logo,
 * sets the email text and makes the logo open LinkAty when a link is present. The only listener,
 * on the back row, finishes the activity.
 */
package com.tallelia.loan.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.PersonalCenterRenderBean;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AboutUsBinding;
import unnamed.ApiConfig;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import unnamed.Logger;
import com.zhy.http.okhttp.callback.StringCallback;
import unnamed.ToolUtils;

public final class AboutUsAty extends BaseAty {
    public AboutUsBinding binding;

    @Override
    public void initData() {
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black33)
                .init();
        // Runs from initData and uses binding, so createContentView must already have run.
        binding.tvVersion.setText("V" + ToolUtils.INSTANCE.getAppVersion(this));
        loadAboutUsConfig();
    }


    /**
     * Returns without sending anything when checkProxy reports true. The body is a JSON object
     * with fixed client, source and moduleKey values, plus userId and channelId read from MMKV,
     * which default to empty strings when absent. It is serialized, encrypted with the key derived
     * from ENCRYPT_KEY and sent as the single form field data.
     */
    private void loadAboutUsConfig() {
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "personalCenter");
        } catch (JSONException e) {
            // A JSONException is wrapped in an unchecked exception, so it propagates out of
            // initData instead of being ignored.
            throw new RuntimeException(e);
        }
        String toString = jsonObject.toString();
        //去掉反斜杠
        toString = toString.replaceAll("\\\\", "");
        toString = CryptoUtils.encrypt(toString, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        OkHttpUtils.post().url("https://api.example/v2/user/engine/selectModuleConfig").addParams("data", toString)
                .build().execute(new StringCallback() {
                    @Override
                    public void onResponse(final String response, int id) {
                        Logger.log(Log.ERROR, response);
                        BaseBean baseBean = GsonHolder.fromJsonOrNull(response, BaseBean.class);
                        // Only a parsed reply with status 1 is handled. A null parse result or any
                        // other status leaves the screen unchanged. The data field is decrypted
                        // with the key derived from DECRYPT_KEY and parsed again, and a null
                        // result skips all UI updates.
                        if (baseBean != null && baseBean.getStatus() == 1) {
                            String data = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, data);

                            PersonalCenterRenderBean personalCenterRenderBean = GsonHolder.fromJsonOrNull(data, PersonalCenterRenderBean.class);
                            //关于我们
                            if (personalCenterRenderBean != null && personalCenterRenderBean.getComponents() != null && personalCenterRenderBean.getComponents().size() > 0) {
                                // Every component is scanned, not only the first match. If several
                                // carry the aboutUs key, each one in turn sets the logo, email and
                                // click listener, and the last one wins.
                                for (int i = 0; i < personalCenterRenderBean.getComponents().size(); i++) {
                                    if ("aboutUs".equals(personalCenterRenderBean.getComponents().get(i).getComponentKey())) {
                                        if (personalCenterRenderBean.getComponents().get(i).getComponentAttributes() != null && personalCenterRenderBean.getComponents().get(i).getComponentAttributes().size() > 0) {
                                            // Only the first attribute entry is read; later
                                            // entries are ignored.
                                            if (personalCenterRenderBean.getComponents().get(i).getComponentAttributes().get(0) != null) {
                                                // This check covers only the Glide load, which is
                                                // handed the activity. The email and link steps
                                                // below run whether or not the activity is
                                                // destroyed.
                                                if (!ToolUtils.INSTANCE.isActivityDestroyed(AboutUsAty.this)) {
                                                    binding.ivLogo.setVisibility(View.VISIBLE);
                                                    // The URL is ApiConfig.getBaseUrl() followed
                                                    // directly by the image value. If loading fails, the
                                                    // grayF1 color is shown in its place.
                                                    Glide.with(AboutUsAty.this)
                                                            .load(ApiConfig.getBaseUrl() + personalCenterRenderBean.getComponents().get(i).getComponentAttributes().get(0).getImage())
                                                            .error(R.color.grayF1)
                                                            .into(binding.ivLogo);
                                                }

                                                // A null email keeps the layout default.
                                                Object email = personalCenterRenderBean.getComponents().get(i).getComponentAttributes().get(0).getEmail();
                                                if (email != null) {
                                                    binding.tvEmail.setText(String.valueOf(email));
                                                }

                                                // A null or empty link sets no listener here, so the
                                                // logo keeps whatever listener, if any, an earlier
                                                // matching component gave it.
                                                if (personalCenterRenderBean.getComponents().get(i).getComponentAttributes().get(0).getLink() == null ||
                                                        personalCenterRenderBean.getComponents().get(i).getComponentAttributes().get(0).getLink().length() == 0) {

                                                } else {
                                                    // The loop variable is copied so the lambda can
                                                    // capture it. The link is read again from the bean
                                                    // each time the logo is tapped.
                                                    int index = i;
                                                    binding.ivLogo.setOnClickListener(v -> {
                                                        Intent intent = new Intent(AboutUsAty.this, LinkAty.class);
                                                        intent.putExtra("url", String.valueOf(personalCenterRenderBean.getComponents().get(index).getComponentAttributes().get(0).getLink()));
                                                        startActivity(intent);
                                                    });
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call request, Exception e, int id) {
                        // Failures are only logged; nothing on screen changes.
                        Logger.tag("renderPageError").e(String.valueOf(e));
                    }
                });
    }

    @Override
    public View createContentView() {
        // The binding is kept in the field because initData, initListener and the response
        // callback all use it.
        binding = AboutUsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }
}
