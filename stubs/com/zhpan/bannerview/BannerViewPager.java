// Replacement for BannerViewPager (com.zhpan.bannerview, not served by Maven): a looping, auto-turning banner over
// the served androidx ViewPager2, fed by a BaseBannerAdapter, driving an indicator view.
package com.zhpan.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import com.zhpan.indicator.IndicatorView;
import com.zhpan.indicator.base.IIndicator;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private final ViewPager2 mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BaseBannerAdapter<T> mBannerPagerAdapter;
    private IIndicator mIndicatorView;
    private boolean mAutoPlay;
    private boolean mCanLoop = true;
    private int mInterval = 3000;
    private int mScrollDuration = 500;
    private int mPageStyle;
    private int mPageMargin;
    private int mIndicatorStyle;
    private int mIndicatorSlideMode;
    private int mIndicatorGravity;
    private int mIndicatorGap = -1;
    private int mIndicatorHeight = -1;
    private int mNormalWidth = -1;
    private int mCheckedWidth = -1;
    private int mNormalColor;
    private int mCheckedColor;
    private boolean mColorsSet;
    private boolean isLooping;
    private OnPageClickListener mOnPageClickListener;

    private final Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            if (mBannerPagerAdapter != null && mBannerPagerAdapter.getListSize() > 1 && mAutoPlay) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mBannerPagerAdapter.getItemCount()) {
                    next = 0;
                }
                mViewPager.setCurrentItem(next, true);
                mHandler.postDelayed(this, mInterval);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager2(context);
        addView(mViewPager, new LayoutParams(-1, -1));
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicatorView != null && mBannerPagerAdapter != null) {
                    mIndicatorView.onPageSelected(mBannerPagerAdapter.getRealPosition(position));
                }
            }
        });
    }

    public BannerViewPager<T> setAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        if (autoPlay) {
            mCanLoop = true;
        }
        return this;
    }

    public BannerViewPager<T> setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        if (!canLoop) {
            mAutoPlay = false;
        }
        return this;
    }

    public BannerViewPager<T> setInterval(int interval) {
        mInterval = interval;
        return this;
    }

    /** Kept for the API; ViewPager2 turns pages with its own duration. */
    public BannerViewPager<T> setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    /**
     * The style is only stored and never applied here, so each page always fills the pager. The
     * library uses the page style to show the neighbouring pages at the sides.
     */
    public BannerViewPager<T> setPageStyle(int pageStyle) {
        mPageStyle = pageStyle;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int pageMargin) {
        mPageMargin = pageMargin;
        mViewPager.setPageTransformer(new MarginPageTransformer(pageMargin));
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IIndicator indicatorView) {
        if (indicatorView instanceof View) {
            mIndicatorView = indicatorView;
        }
        return this;
    }

    public BannerViewPager<T> setIndicatorStyle(int style) {
        mIndicatorStyle = style;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int indicatorGap) {
        mIndicatorGap = indicatorGap;
        return this;
    }

    public BannerViewPager<T> setIndicatorGravity(int gravity) {
        mIndicatorGravity = gravity;
        return this;
    }

    public BannerViewPager<T> setIndicatorSlideMode(int slideMode) {
        mIndicatorSlideMode = slideMode;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int normalWidth, int checkedWidth) {
        mNormalWidth = normalWidth;
        mCheckedWidth = checkedWidth;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int indicatorHeight) {
        mIndicatorHeight = indicatorHeight;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        mColorsSet = true;
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        mBannerPagerAdapter = adapter;
        return this;
    }

    public BaseBannerAdapter<T> getAdapter() {
        return mBannerPagerAdapter;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener onPageClickListener) {
        mOnPageClickListener = onPageClickListener;
        if (mBannerPagerAdapter != null) {
            mBannerPagerAdapter.setPageClickListener(onPageClickListener);
            mBannerPagerAdapter.notifyDataSetChanged();
        }
        return this;
    }

    public void create() {
        create(null);
    }

    public void create(List<T> data) {
        if (mBannerPagerAdapter == null) {
            throw new NullPointerException("You must set adapter for BannerViewPager");
        }
        if (mIndicatorView == null) {
            IndicatorView indicator = new IndicatorView(getContext());
            LayoutParams lp = new LayoutParams(-2, -2);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(mIndicatorGravity == 2 ? ALIGN_PARENT_START : mIndicatorGravity == 4 ? ALIGN_PARENT_END : CENTER_HORIZONTAL);
            int margin = (int) (10 * getResources().getDisplayMetrics().density);
            lp.setMargins(margin, margin, margin, margin);
            addView(indicator, lp);
            mIndicatorView = indicator;
        }
        if (mIndicatorView instanceof IndicatorView) {
            IndicatorView indicator = (IndicatorView) mIndicatorView;
            indicator.setIndicatorStyle(mIndicatorStyle);
            indicator.setSlideMode(mIndicatorSlideMode);
            if (mIndicatorGap >= 0) {
                indicator.setSliderGap(mIndicatorGap);
            }
            if (mIndicatorHeight >= 0) {
                indicator.setSliderHeight(mIndicatorHeight);
            }
            if (mNormalWidth >= 0) {
                indicator.setSliderWidth(mNormalWidth, mCheckedWidth);
            }
            if (mColorsSet) {
                indicator.setSliderColor(mNormalColor, mCheckedColor);
            }
        }
        mBannerPagerAdapter.setCanLoop(mCanLoop);
        mBannerPagerAdapter.setPageClickListener(mOnPageClickListener);
        mViewPager.setAdapter(mBannerPagerAdapter);
        refreshData(data);
    }

    public void refreshData(List<T> list) {
        if (mBannerPagerAdapter == null) {
            return;
        }
        stopLoop();
        mBannerPagerAdapter.setData(list);
        mBannerPagerAdapter.notifyDataSetChanged();
        int size = mBannerPagerAdapter.getListSize();
        int start = mCanLoop && size > 1 ? BaseBannerAdapter.MAX_VALUE / 2 - (BaseBannerAdapter.MAX_VALUE / 2) % size : 0;
        mViewPager.setCurrentItem(start, false);
        if (mIndicatorView != null) {
            mIndicatorView.setPageSize(size);
            mIndicatorView.onPageSelected(0);
            ((View) mIndicatorView).setVisibility(size > 1 ? VISIBLE : GONE);
            mIndicatorView.notifyDataChanged();
        }
        startLoop();
    }

    public List<T> getData() {
        return mBannerPagerAdapter == null ? null : mBannerPagerAdapter.getData();
    }

    public int getCurrentItem() {
        return mBannerPagerAdapter == null ? 0 : mBannerPagerAdapter.getRealPosition(mViewPager.getCurrentItem());
    }

    public void startLoop() {
        if (!isLooping && mAutoPlay && mBannerPagerAdapter != null && mBannerPagerAdapter.getListSize() > 1) {
            mHandler.postDelayed(mRunnable, mInterval);
            isLooping = true;
        }
    }

    public void stopLoop() {
        if (isLooping) {
            mHandler.removeCallbacks(mRunnable);
            isLooping = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopLoop();
        super.onDetachedFromWindow();
    }
}
