/*
 * On attach, builds a content frame with the indicator view underneath a horizontal row of title
 * views. The frame sits in a HorizontalScrollView unless adjust mode is on. Each layout pass
 * records the titles' rectangles, hands them to the indicator and, while the pager is idle,
 * reapplies the selected index. onPageScrolled then sets every title's enter or leave state and
 * moves the indicator. In scroll mode it also centres the strip on the point between the current
 * and next title. Only onAttachToMagicIndicator reads adapter and adjustMode.
 */
package com.tallelia.loan.view.indicator.navigator;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A strip of tab titles with an indicator under them, built from a CommonNavigatorAdapter when
 * it is set on a MagicIndicator. In adjust mode the titles share the width equally; otherwise
 * each takes its own width and the strip scrolls to keep the current title in view. The pager's
 * moves reach it through MagicIndicator (see ViewPagerHelper).
 */
public class CommonNavigator extends FrameLayout {
    private CommonNavigatorAdapter adapter;
    private boolean adjustMode;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    /**
     * A single list instance, cleared and refilled on each layout; the indicator holds this same
     * instance.
     */
    private final List<Rect> titleBounds = new ArrayList<>();
    /**
     * The page index applied when idle; onPageSelected sets it and attach clamps it into the title
     * range.
     */
    private int currentIndex;
    /**
     * The last pager scroll state; 0, which is ViewPager's idle state, lets onLayout reapply
     * currentIndex.
     */
    private int scrollState;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjustMode) {
        this.adjustMode = adjustMode;
    }

    public CommonNavigatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
    }

    /** Builds the strip; called by MagicIndicator.setNavigator. */
    public void onAttachToMagicIndicator() {
        // Clears any earlier strip, so a second attach rebuilds from the adapter instead of
        // stacking views.
        removeAllViews();
        FrameLayout content = new FrameLayout(getContext());
        if (adjustMode) {
            // A null scrollView is how onPageScrolled knows to skip scrolling.
            scrollView = null;
            addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        } else {
            scrollView = new HorizontalScrollView(getContext());
            scrollView.setHorizontalScrollBarEnabled(false);
            // WRAP_CONTENT width lets the content grow wider than the screen, which is what the
            // scroll view scrolls.
            scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        indicator = adapter == null ? null : adapter.getIndicator(getContext());
        // The indicator is added before the titles, so it is drawn beneath them. An indicator that
        // is not a View still gets scroll calls but shows nothing here.
        if (indicator instanceof View) {
            content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        titleContainer = new LinearLayout(getContext());
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(
                adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // Each title must be a View for this cast and an IPagerTitleView for the cast in
            // onPageScrolled.
            View title = (View) adapter.getTitleView(getContext(), i);
            // Adjust mode gives each title width 0 and weight 1, so they share the row equally.
            // For example, 4 titles in a 1080-pixel row get 270 pixels each.
            LinearLayout.LayoutParams lp = adjustMode
                    ? new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            titleContainer.addView(title, lp);
        }
        // Clamps the index into 0..count-1. With no titles, count - 1 is -1 and the outer max
        // yields 0.
        currentIndex = Math.max(0, Math.min(currentIndex, count - 1));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The parent layout runs first, so the getLeft and getRight reads below see the fresh
        // positions.
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) {
            return;
        }
        titleBounds.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View title = titleContainer.getChildAt(i);
            titleBounds.add(new Rect(title.getLeft(), title.getTop(), title.getRight(), title.getBottom()));
        }
        if (indicator != null) {
            indicator.onPositionDataProvide(titleBounds);
        }
        // When idle, this replays onPageScrolled at the selected index with offset 0, so titles,
        // indicator and scroll match the new layout. Mid-scroll it is skipped, and the pager's own
        // callbacks keep them current.
        if (scrollState == 0 && titleContainer.getChildCount() > 0) {
            onPageScrolled(currentIndex, 0f, 0);
        }
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleContainer == null) {
            return;
        }
        int total = titleContainer.getChildCount();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            // The title at position leaves by positionOffset, the next one enters by it, and all
            // others are set fully left (1). For example, position 1 at 0.3 gives title 1 leave
            // 0.3 and title 2 enter 0.3.
            if (i == position) {
                title.onLeave(i, total, positionOffset);
            } else if (i == position + 1) {
                title.onEnter(i, total, positionOffset);
            } else {
                title.onLeave(i, total, 1f);
            }
        }
        if (indicator != null) {
            indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
        // Scrolls only in scroll mode, and only when position falls within the recorded bounds.
        if (scrollView != null && position >= 0 && position < titleBounds.size()) {
            Rect current = titleBounds.get(position);
            Rect next = titleBounds.get(Math.min(position + 1, titleBounds.size() - 1));
            // The centre moves linearly between the two title centres. Centres 100 and 300 at
            // offset 0.25 give 150. In a 400-wide scroll view that means scrollTo(-50), which
            // HorizontalScrollView clamps to 0.
            float center = current.centerX() + (next.centerX() - current.centerX()) * positionOffset;
            scrollView.scrollTo((int) (center - scrollView.getWidth() / 2f), 0);
        }
    }

    public void onPageSelected(int position) {
        // Only records the index; it takes effect through the next scroll callback or the next
        // idle layout.
        currentIndex = position;
    }

    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
