package com.tallelia.loan.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.tallelia.loan.AndroidInterface;
import com.just.agentweb.WebChromeClient;
import com.tallelia.loan.R;
import com.tallelia.loan.base.BaseAty;

import unnamed.ActivityProductsUrlBinding;
import unnamed.RequestInterceptor;

/**
 * The H5 loan application form ("appform"): loads the extra url (channel, token and type in its query)
 * at the base address in loan.base.url where that is set, as every request goes (RequestInterceptor),
 * shows the page's title, and goes back through the page history before closing. The page talks to the
 * app through the "AndroidApp" bridge. Extra where names the opener for event reports.
 */
public final class FormUrlAty extends BaseAty {

    public ActivityProductsUrlBinding binding;
    public AgentWeb agentWeb;
    public String url = "";
    public String where = "";

    @Override
    public View createContentView() {
        binding = ActivityProductsUrlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            url = String.valueOf(getIntent().getStringExtra("url"));
            where = String.valueOf(getIntent().getStringExtra("where"));
        }
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.llWebContainer, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#FFD000"), 3)
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        binding.tvTitle.setText(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(RequestInterceptor.route(url));
        agentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        agentWeb.getAgentWebSettings().getWebSettings().setDomStorageEnabled(true);
        agentWeb.getAgentWebSettings().getWebSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidApp", new AndroidInterface(this, getMmkv()));
    }

    @Override
    public void initListener() {
        binding.llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back && !agentWeb.back()) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && agentWeb.back()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }
}
