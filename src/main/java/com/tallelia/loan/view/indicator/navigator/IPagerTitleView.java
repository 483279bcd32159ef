package com.tallelia.loan.view.indicator.navigator;

/**
 * A tab title (a View) that CommonNavigator tells how far the pager has moved towards or away
 * from its page.
 */
public interface IPagerTitleView {

    /** leavePercent runs from 0 (its page fully shown) to 1 (another page fully shown). */
    void onLeave(int index, int totalCount, float leavePercent);

    /** enterPercent runs from 0 (another page fully shown) to 1 (its page fully shown). */
    void onEnter(int index, int totalCount, float enterPercent);
}
