package com.tallelia.loan.view.indicator.navigator;

import android.content.Context;

/**
 * Supplies CommonNavigator with its tabs: how many, the title view of each, and the indicator
 * (null for none).
 */
public abstract class CommonNavigatorAdapter {

    public abstract int getCount();

    public abstract IPagerTitleView getTitleView(Context context, int index);

    public abstract IPagerIndicator getIndicator(Context context);
}
