// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
// Builds the WebView inside the given parent, applies settings, clients, JS objects and the error page.
package com.just.agentweb;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

public final class AgentWeb {
    public enum SecurityType {
        DEFAULT_CHECK, STRICT_CHECK
    }

    private final Activity mActivity;
    private final WebCreatorImpl mWebCreator;
    private final IAgentWebSettings<?> mAgentWebSettings;
    private final WebViewClient mWebViewClient;
    private final WebChromeClient mWebChromeClient;
    private final PermissionInterceptor mPermissionInterceptor;
    final SecurityType mSecurityType;
    final DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays;
    final boolean mInterceptUnkownUrl;
    private final JsInterfaceHolder mJsInterfaceHolder;
    private final WebLifeCycle mWebLifeCycle;

    private AgentWeb(CommonBuilder b) {
        mActivity = b.mActivity;
        mWebCreator = new WebCreatorImpl(b.mActivity, b.mViewGroup, b.mIndex, b.mLayoutParams, b.mIndicatorColor,
                b.mIndicatorHeight, b.mErrorLayout, b.mReloadId);
        mAgentWebSettings = b.mAgentWebSettings != null ? b.mAgentWebSettings : new AbsAgentWebSettings() {
            @Override
            protected void bindAgentWebSupport(AgentWeb agentWeb) {
            }
        };
        mWebViewClient = b.mWebViewClient != null ? b.mWebViewClient : new WebViewClient();
        mWebChromeClient = b.mWebChromeClient != null ? b.mWebChromeClient : new WebChromeClient();
        mPermissionInterceptor = b.mPermissionInterceptor;
        mSecurityType = b.mSecurityType;
        mOpenOtherPageWays = b.mOpenOtherPageWays;
        mInterceptUnkownUrl = b.mInterceptUnkownUrl;
        mJsInterfaceHolder = new JsInterfaceHolderImpl(mWebCreator.getWebView(), mSecurityType);
        mWebLifeCycle = new WebLifeCycleImpl(mWebCreator.getWebView());
        if (mAgentWebSettings instanceof AbsAgentWebSettings) {
            ((AbsAgentWebSettings) mAgentWebSettings).bindAgentWebSupport(this);
        }
    }

    public static AgentBuilder with(Activity activity) {
        if (activity == null) {
            throw new NullPointerException("activity can not be null .");
        }
        return new AgentBuilder(activity);
    }

    AgentWeb ready() {
        WebView webView = mWebCreator.getWebView();
        mAgentWebSettings.toSetting(webView);
        if (mSecurityType == SecurityType.STRICT_CHECK) {
            webView.removeJavascriptInterface("searchBoxJavaBridge_");
            webView.removeJavascriptInterface("accessibility");
            webView.removeJavascriptInterface("accessibilityTraversal");
        }
        mWebViewClient.mAgentWeb = this;
        mWebChromeClient.mAgentWeb = this;
        if (mAgentWebSettings instanceof WebListenerManager) {
            WebListenerManager manager = (WebListenerManager) mAgentWebSettings;
            manager.setDownloader(webView, new DefaultDownloadImpl(mActivity, webView, mPermissionInterceptor));
            manager.setWebChromeClient(webView, mWebChromeClient);
            manager.setWebViewClient(webView, mWebViewClient);
        } else {
            webView.setWebChromeClient(mWebChromeClient);
            webView.setWebViewClient(mWebViewClient);
        }
        return this;
    }

    AgentWeb go(String url) {
        if (url != null) {
            mWebCreator.showIndicator();
            mWebCreator.getWebView().loadUrl(url);
        }
        return this;
    }

    Activity getActivity() {
        return mActivity;
    }

    WebCreatorImpl creator() {
        return mWebCreator;
    }

    public IAgentWebSettings<?> getAgentWebSettings() {
        return mAgentWebSettings;
    }

    public WebCreator getWebCreator() {
        return mWebCreator;
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return mJsInterfaceHolder;
    }

    public WebLifeCycle getWebLifeCycle() {
        return mWebLifeCycle;
    }

    public PermissionInterceptor getPermissionInterceptor() {
        return mPermissionInterceptor;
    }

    /**
     * Only the WebView history is walked here, whereas AgentWeb's back first closes a full-screen
     * video view if one is showing.
     */
    public boolean back() {
        WebView webView = mWebCreator.getWebView();
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
        return keyCode == KeyEvent.KEYCODE_BACK && back();
    }

    public static final class AgentBuilder {
        private final Activity mActivity;

        AgentBuilder(Activity activity) {
            mActivity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup v, int index, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(mActivity, v, index, lp));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder mCommonBuilder;

        IndicatorBuilder(CommonBuilder builder) {
            mCommonBuilder = builder;
        }

        public CommonBuilder useDefaultIndicator(int color, int heightDp) {
            mCommonBuilder.mIndicatorColor = color;
            mCommonBuilder.mIndicatorHeight = heightDp;
            return mCommonBuilder;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return useDefaultIndicator(color, -1);
        }

        public CommonBuilder closeIndicator() {
            mCommonBuilder.mIndicatorHeight = 0;
            mCommonBuilder.mIndicatorColor = 0;
            return mCommonBuilder;
        }
    }

    public static final class CommonBuilder {
        final Activity mActivity;
        final ViewGroup mViewGroup;
        final int mIndex;
        final ViewGroup.LayoutParams mLayoutParams;
        int mIndicatorColor;
        int mIndicatorHeight = -1;
        IAgentWebSettings<?> mAgentWebSettings;
        WebViewClient mWebViewClient;
        WebChromeClient mWebChromeClient;
        PermissionInterceptor mPermissionInterceptor;
        SecurityType mSecurityType = SecurityType.DEFAULT_CHECK;
        int mErrorLayout = -1;
        int mReloadId = -1;
        DefaultWebClient.OpenOtherPageWays mOpenOtherPageWays = DefaultWebClient.OpenOtherPageWays.ASK;
        boolean mInterceptUnkownUrl;

        CommonBuilder(Activity activity, ViewGroup viewGroup, int index, ViewGroup.LayoutParams lp) {
            mActivity = activity;
            mViewGroup = viewGroup;
            mIndex = index;
            mLayoutParams = lp;
        }

        public CommonBuilder setAgentWebWebSettings(IAgentWebSettings<?> agentWebSettings) {
            mAgentWebSettings = agentWebSettings;
            return this;
        }

        public CommonBuilder setWebViewClient(WebViewClient webViewClient) {
            mWebViewClient = webViewClient;
            return this;
        }

        public CommonBuilder setWebChromeClient(WebChromeClient webChromeClient) {
            mWebChromeClient = webChromeClient;
            return this;
        }

        public CommonBuilder setPermissionInterceptor(PermissionInterceptor permissionInterceptor) {
            mPermissionInterceptor = permissionInterceptor;
            return this;
        }

        public CommonBuilder setSecurityType(SecurityType type) {
            mSecurityType = type;
            return this;
        }

        /** layout shown in place of the page when the main frame fails; a click on reloadId (-1: anywhere) reloads. */
        public CommonBuilder setMainFrameErrorView(int layout, int reloadId) {
            mErrorLayout = layout;
            mReloadId = reloadId;
            return this;
        }

        public CommonBuilder setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays openOtherPageWays) {
            mOpenOtherPageWays = openOtherPageWays;
            return this;
        }

        public CommonBuilder interceptUnkownUrl() {
            mInterceptUnkownUrl = true;
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            if (mViewGroup == null) {
                throw new NullPointerException("ViewGroup is null,Please check your parameters .");
            }
            return new PreAgentWeb(new AgentWeb(this));
        }
    }
}
