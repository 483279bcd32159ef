/*
 * Shows the page named by the "url" extra in an AgentWeb view placed inside binding.contentRoot,
 * set up with ProtocolWebSettings and a chrome client that copies each received page title into
 * tvTitle. Back-key presses reach AgentWeb first, and onDestroy lets AgentWeb tear down its web
 * view before the activity's own teardown.
 */
package com.tallelia.loan.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.tallelia.loan.R;
import com.tallelia.loan.activity.loans.ProtocolWebSettings;
import com.tallelia.loan.base.BaseAty;
import com.tallelia.loan.databinding.AtyProtocolBinding;

/**
 * 协议详情: the agreement page at extra url, titled with the page's title. Callers may pass a mode
 * ("1" or "3"); the page is shown the same either way.
 */
public class ProtocolAty extends BaseAty {
    public AtyProtocolBinding binding;
    public AgentWeb agentWeb;
    public String url = "";

    @Override
    public View createContentView() {
        binding = AtyProtocolBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            // Concatenating with "" turns a missing extra into the text "null" instead of a null
            // reference, so go() never receives null.
            url = getIntent().getStringExtra("url") + "";
        }
        // Index -1 appends the web view to contentRoot, and the -1, -1 params mean match_parent
        // both ways; the indicator is a progress bar of height 3 in the given color.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.contentRoot, -1, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor("#FFD000"), 3)
                .setAgentWebWebSettings(new ProtocolWebSettings())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Fires for each page the view loads, including links followed inside it,
                        // so the title tracks the current page.
                        binding.tvTitle.setText(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @Override
    public void initListener() {
        binding.backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb consumes the key when it can act on it, such as stepping back in page history;
        // only otherwise does the default handling run.
        if (agentWeb != null && agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        if (agentWeb != null) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
