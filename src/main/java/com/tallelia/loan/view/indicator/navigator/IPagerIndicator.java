package com.tallelia.loan.view.indicator.navigator;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the tab titles (a View) that follows the pager: it gets the titles' bounds once
 * they are laid out, then the pager's scroll position.
 */
public interface IPagerIndicator {

    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);
}
