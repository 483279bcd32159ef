/*
 * Shows a list of agreement documents passed in as JSON and opens the chosen one in ProtocolAty.
 * createContentView inflates the binding, and initData reads that binding, so initData relies on
 * createContentView having run first. initData parses the "data" extra into protocols, styles the
 * status bar, sends a stay event and attaches ProtocolAdapter to the list. The adapter holds the
 * same list object as protocols. It builds each row's target URL from the link plus the stored
 * USER_ID and, for every type but 9, the stored TOKEN. The "where" extra is passed with every
 * event call on this screen.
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallelia.loan.R2;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.bean.ProtocolBean;

import java.lang.reflect.Type;
import java.util.ArrayList;

import unnamed.AtyPreSieveWholeProcessAgreementBinding;
import unnamed.ItemProtocolBinding;
import unnamed.Logger;
import unnamed.ToolUtils;

/**
 * 产品详情
 */
public final class PreSieveWholeProcessAgreementAty extends BaseAty {
    /**
     * Source tag from the "where" extra; it may be null, which String.valueOf turns into the text
     * "null" in the event calls.
     */
    public String where;

    public AtyPreSieveWholeProcessAgreementBinding binding;


    /**
     * Starts empty, so the adapter gets an empty list when no "data" extra arrives or when parsing
     * throws.
     */
    public ArrayList<ProtocolBean> protocols = new ArrayList<>();

    @Override
    public void initData() {
        if (getIntent() != null) {
            String data = getIntent().getStringExtra("data");
            where = getIntent().getStringExtra("where");
            if (data != null) {
                // Any parse error is printed and protocols keeps its starting empty list, leaving
                // the screen with no rows instead of crashing.
                try {
                if (!data.isEmpty()) {
                    // An anonymous TypeToken subclass keeps the ArrayList<ProtocolBean> generic
                    // type, so Gson builds ProtocolBean items rather than plain maps.
                    Type protocolListType = new TypeToken<ArrayList<ProtocolBean>>() {
                    }.getType();
                    protocols = new Gson().fromJson(data, protocolListType);
                    Logger.log(Log.DEBUG, new Gson().toJson(protocols));
                }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        com.gyf.immersionbar.ImmersionBar.with(this)
                .reset()
                .fitsSystemWindows(true)
                .statusBarColor(R2.Color2.white)
                .statusBarDarkFont(true)
                .navigationBarColor(R2.Color2.black33)
                .init();
        ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "前筛产品详情页", "产品详情", 1, String.valueOf(where), "e_o_protocl", "e_stay", "", "", "", "");

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ProtocolAdapter adapter = new ProtocolAdapter(this, protocols);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public View createContentView() {
        binding = AtyPreSieveWholeProcessAgreementBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initListener() {
        binding.backLayout.setOnClickListener(this);
    }


    // RecyclerView Adapter
    public final class ProtocolAdapter extends RecyclerView.Adapter<ProtocolAdapter.ProtocolViewHolder> {
        public final Context context;
        public final ArrayList<ProtocolBean> items;

        public ProtocolAdapter(Context context, ArrayList<ProtocolBean> list) {
            this.context = context;
            this.items = list;
        }

        @Override
        public void onBindViewHolder(ProtocolViewHolder holder, int position) {
            ProtocolBean item = items.get(position);
            holder.getTextView().setText(item.getName());
            // The listener is replaced on every bind, so a recycled row captures the item it shows
            // now, not the one it held before.
            holder.getTextView().setOnClickListener(v -> {
                //产品数据埋点
                Intent intent = new Intent(PreSieveWholeProcessAgreementAty.this, ProtocolAty.class);
                ToolUtils.INSTANCE.reportEvent(PreSieveWholeProcessAgreementAty.this, getMmkv(), 1, "线上产品详情", "产品详情", 2, String.valueOf(where), "e_o_plat", "e_agrt", "agrt_name", item.getLink(), "", "");
                // Type 9 gets mode "1" and only the user id; every other type gets mode "3" with
                // the token as well. The separator depends on whether the link already has a
                // query: "doc?v=2" becomes "doc?v=2&u=<id>&token=<token>", while "doc" becomes
                // "doc?u=<id>&token=<token>".
                if (item.getAgreeType() == 9) {
                    intent.putExtra("mode", "1");
                    intent.putExtra("url", item.getLink().contains("?") ? (item.getLink() + "&u=" + getMmkv().decodeString("USER_ID", "")) : (item.getLink() + "?u=" + getMmkv().decodeString("USER_ID", "")));
                } else {
                    intent.putExtra("mode", "3");
                    intent.putExtra("url", item.getLink().contains("?") ? (item.getLink() + "&u=" + getMmkv().decodeString("USER_ID", "") + "&token=" + getMmkv().decodeString("TOKEN", "")) : (item.getLink() + "?u=" + getMmkv().decodeString("USER_ID", "") + "&token=" + getMmkv().decodeString("TOKEN", "")));
                }
                startActivity(intent);
            });
        }

        @Override
        public ProtocolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemProtocolBinding itemBinding = ItemProtocolBinding.inflate(LayoutInflater.from(context), parent, false);
            return new ProtocolViewHolder(itemBinding);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Caches the row's protocol TextView from the item binding, so binding a row needs no
         * further lookup.
         */
        public final class ProtocolViewHolder extends RecyclerView.ViewHolder {
            public final TextView textView;

            public ProtocolViewHolder(ItemProtocolBinding itemBinding) {
                super(itemBinding.getRoot());
                textView = itemBinding.protocol;
            }

            public final TextView getTextView() {
                return textView;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R2.Id.ll_back) {
            ToolUtils.INSTANCE.reportEvent(this, getMmkv(), 1, "前筛产品详情页", "产品详情", 1, String.valueOf(where), "e_o_protocl", "e_btn", "btn_name", "返回按钮", "", "");
            finish();
        }
    }


}
