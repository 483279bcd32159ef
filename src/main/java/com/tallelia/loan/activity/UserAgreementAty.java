/*
 * Shows a list of agreement titles fetched from the server, and opens ProtocolAty with a per-user
 * URL when a title is tapped. createContentView assigns the shared binding, which initData and
 * initListener then read, so it has to run before them. initData sets up the list and sends an
 * encrypted request. The decrypted response is filtered to components keyed "userAgreement", and
 * their attributes are flattened into ProtocolBeans that feed ProtocolAdapter. Each item's click
 * builds the target URL from the stored user id, and for most agreement types also the token.
 */
package com.tallelia.loan.activity;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.BaseBean;
import com.tallelia.loan.bean.PersonalCenterRenderBean;
import com.tallelia.loan.bean.ProtocolBean;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityUserAgreementBinding;
import okhttp3.Call;
import unnamed.CryptoUtils;
import unnamed.GsonHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ItemProtocolBinding;
import unnamed.Logger;
import androidx.annotation.NonNull;
import com.zhy.http.okhttp.callback.StringCallback;
import kotlin.text.StringsKt;
import unnamed.ToolUtils;

public final class UserAgreementAty extends BaseAty {
    /**
     * Null until createContentView runs, and reused by the network callback and the adapter code.
     */
    public ActivityUserAgreementBinding binding;

    @Override
    public void initData() {
        ImmersionBar.with(this).reset()
                .fitsSystemWindows(true)
                .statusBarColor(R2.Color2.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R2.Color2.black33)
                .init();

        // The layout manager is set before the request so that the adapter can be attached
        // whenever the asynchronous response arrives.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        requestAgreements();
    }

    @NonNull
    @Override
    public View createContentView() {
        binding = ActivityUserAgreementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(@NonNull View v) {
        // Only the back container has this activity as its listener, so any other id is ignored.
        if (v.getId() == R2.Id.ll_back) {
            finish();
        }
    }

    private void requestAgreements() {
        // When checkProxy returns true, no request is sent and the list never gets an adapter.
        if (ToolUtils.INSTANCE.checkProxy(this)) {
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("client", "android");
            jsonObject.put("source", "1");
            // Both MMKV reads fall back to an empty string when nothing is stored under the key.
            jsonObject.put("userId", getMmkv().decodeString("USER_ID", ""));
            jsonObject.put("channelId", getMmkv().decodeString("USER_CHANNEL", ""));
            jsonObject.put("moduleKey", "personalCenter");
        } catch (JSONException e) {
            // A JSON failure is rethrown unchecked, so it ends the call instead of sending a
            // partial body.
            throw new RuntimeException(e);
        }

        String rawString = jsonObject.toString();
        // 去除转义字符后再加密
        String d = StringsKt.replace(rawString, "\\", "", false);
        byte[] encode = CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY);
        // The cleaned JSON is encrypted with the ENCRYPT_KEY bytes and sent as the single form
        // field "data".
        String rawData = CryptoUtils.encrypt(d, encode);

        OkHttpUtils.post()
                .url("https://api.service.example/v2/user/engine/selectModuleConfig")
                .addParams("data", rawData)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call request, Exception e, int id) {
                        // Failures are only logged, with no retry, leaving the screen empty.
                        Logger.tag("renderPageError").e(String.valueOf(e));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Logger.log(Log.ERROR, response);
                        BaseBean baseBean = GsonHolder.getGson()
                                .fromJson(response, BaseBean.class);
                        // Any status other than 1 is ignored silently; only status 1 goes on to
                        // decrypt the data field.
                        if (baseBean.getStatus() == 1) {
                            // The response payload is decrypted with DECRYPT_KEY, a different key
                            // constant from the one used for the request.
                            String pageData = CryptoUtils.decrypt(baseBean.getData(), CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY));
                            Logger.log(Log.ERROR, pageData);
                            PersonalCenterRenderBean result = GsonHolder.getGson()
                                    .fromJson(pageData, PersonalCenterRenderBean.class);

                            // A null or empty component list returns before an adapter is set.
                            if (result.getComponents() == null ||
                                    result.getComponents().size() <= 0) {
                                return;
                            }

                            ArrayList<ProtocolBean> protocols = new ArrayList<>();
                            for (int i = 0; i < result.getComponents().size(); i++) {
                                // areEqual is a null-safe equality check. Several matching
                                // components are concatenated in server order.
                                if (Intrinsics.areEqual(result.getComponents().get(i).getComponentKey(), "userAgreement")) {
                                    if (result.getComponents().get(i).getComponentAttributes() == null ||
                                            result.getComponents().get(i).getComponentAttributes().size() <= 0) {
                                        continue;
                                    }
                                    for (int j = 0; j < result.getComponents().get(i).getComponentAttributes().size(); j++) {
                                        ProtocolBean bean = new ProtocolBean();
                                        // String.valueOf turns a null link or title into the
                                        // literal text "null" instead of failing.
                                        bean.setLink(String.valueOf(result.getComponents().get(i).getComponentAttributes().get(j).getLink()));
                                        bean.setTitle(String.valueOf(result.getComponents().get(i).getComponentAttributes().get(j).getTitle()));
                                        bean.setAgreeType(result.getComponents().get(i).getComponentAttributes().get(j).getAgreeType());
                                        protocols.add(bean);
                                    }
                                }
                            }

                            // A fresh adapter replaces any previous one; if no attributes matched,
                            // the list shows no rows.
                            binding.recyclerView.setAdapter(new ProtocolAdapter(UserAgreementAty.this, protocols));
                        }
                    }
                });
    }

    /**
     * Declared as an inner class so its click handler can reach getMmkv, startActivity and the
     * enclosing activity instance.
     */
    public final class ProtocolAdapter extends RecyclerView.Adapter<UserAgreementAty.ProtocolAdapter.ProtocolViewHolder> {
        @NonNull
        public final Context context;
        @NonNull
        public final ArrayList<ProtocolBean> protocols;

        // item view with protocol
        public final class ProtocolViewHolder extends RecyclerView.ViewHolder {
            @NonNull
            public final TextView titleView;

            public ProtocolViewHolder(@NonNull ItemProtocolBinding itemBinding) {
                super(itemBinding.getRoot());
                this.titleView = itemBinding.protocol;
            }

            @NonNull
            public TextView getTitleView() {
                return this.titleView;
            }
        }

        public ProtocolAdapter(@NonNull Context context, @NonNull ArrayList<ProtocolBean> list) {
            super();
            this.context = context;
            this.protocols = list;
        }

        @NonNull
        @Override
        public UserAgreementAty.ProtocolAdapter.ProtocolViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                                                      int viewType) {
            // attachToParent is false because RecyclerView attaches item views itself.
            ItemProtocolBinding vm = ItemProtocolBinding.inflate(LayoutInflater.from(this.context), parent, false);
            return new ProtocolViewHolder(vm);
        }

        @Override
        public void onBindViewHolder(@NonNull ProtocolViewHolder holder, int position) {
            ProtocolBean bean = this.protocols.get(position);
            holder.getTitleView().setText(bean.getTitle());
            // The listener is set again on every bind, so a recycled holder always opens the bean
            // at its current position.
            holder.getTitleView().setOnClickListener(v -> {
                        Intent intent = new Intent(UserAgreementAty.this, ProtocolAty.class);
                        // Agreement type 9 gets mode "1" and the user id only; every other type
                        // gets mode "3" and also the token. For example, a link ending "?id=5"
                        // with USER_ID "42" becomes "?id=5&u=42" for type 9.
                        if (bean.getAgreeType() == 9) {
                            intent.putExtra("mode", "1");
                            // The suffix starts with "&", so the link is expected to already carry
                            // a query string. The id is read when the item is tapped, not when it
                            // is bound.
                            intent.putExtra("url", bean.getLink() + "&u=" + getMmkv().decodeString("USER_ID", ""));
                        } else {
                            intent.putExtra("mode", "3");
                            intent.putExtra("url", bean.getLink() + "&u=" + getMmkv().decodeString("USER_ID", "") + "&token=" + getMmkv().decodeString("TOKEN", ""));
                        }
                        startActivity(intent);
                    }
            );
        }

        @Override
        public int getItemCount() {
            // Row count follows the list built in the response callback.
            return this.protocols.size();
        }
    }
}
