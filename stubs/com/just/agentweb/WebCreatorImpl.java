// Replacement for the AgentWeb library (com.just.agentweb, not served by Maven): a thin layer over android.webkit.WebView.
// Puts a FrameLayout (WebView, progress line, error page) into the caller's parent view.
package com.just.agentweb;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

final class WebCreatorImpl implements WebCreator {
    private final FrameLayout mParent;
    private final WebView mWebView;
    private final Indicator mIndicator;
    private final int mErrorLayout;
    private final int mReloadId;
    private View mErrorView;

    WebCreatorImpl(Activity activity, ViewGroup viewGroup, int index, ViewGroup.LayoutParams lp, int indicatorColor,
                   int indicatorHeightDp, int errorLayout, int reloadId) {
        mErrorLayout = errorLayout;
        mReloadId = reloadId;
        mParent = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mParent.addView(mWebView, new FrameLayout.LayoutParams(-1, -1));
        if (indicatorHeightDp != 0 || indicatorColor != 0) {
            float density = activity.getResources().getDisplayMetrics().density;
            int height = (int) ((indicatorHeightDp > 0 ? indicatorHeightDp : 3) * density + 0.5f);
            mIndicator = new Indicator(activity, indicatorColor);
            mIndicator.setVisibility(View.GONE);
            mParent.addView(mIndicator, new FrameLayout.LayoutParams(-1, height));
        } else {
            mIndicator = null;
        }
        if (lp == null) {
            viewGroup.addView(mParent, index);
        } else {
            viewGroup.addView(mParent, index, lp);
        }
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public FrameLayout getWebParentLayout() {
        return mParent;
    }

    void showIndicator() {
        if (mIndicator != null) {
            mIndicator.progress = 0;
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.invalidate();
        }
    }

    /**
     * The line jumps straight to each value and hides at 100 with no animation, whereas AgentWeb's
     * indicator animates its progress and fades out.
     */
    void setProgress(int progress) {
        if (mIndicator != null) {
            mIndicator.progress = progress;
            mIndicator.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
            mIndicator.invalidate();
        }
    }

    void hideIndicator() {
        if (mIndicator != null) {
            mIndicator.setVisibility(View.GONE);
        }
    }

    void showErrorPage() {
        if (mErrorLayout == -1 || mErrorLayout == 0) {
            return;
        }
        if (mErrorView == null) {
            mErrorView = LayoutInflater.from(mParent.getContext()).inflate(mErrorLayout, mParent, false);
            View clickView = mReloadId == -1 ? mErrorView : mErrorView.findViewById(mReloadId);
            if (clickView != null) {
                clickView.setOnClickListener(v -> {
                    hideErrorPage();
                    mWebView.reload();
                });
            }
            mParent.addView(mErrorView);
        }
        mErrorView.setVisibility(View.VISIBLE);
        mErrorView.bringToFront();
    }

    void hideErrorPage() {
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
    }

    private static final class Indicator extends View {
        private final Paint mPaint = new Paint();
        int progress;

        Indicator(Activity activity, int color) {
            super(activity);
            mPaint.setColor(color);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), mPaint);
        }
    }
}
