package com.tallelia.loan.view.indicator.title;

import android.content.Context;

/**
 * A colour-blending tab title that is also full size while its page is shown and shrinks to
 * three quarters as the page leaves.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    private static final float MIN_SCALE = 0.75f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        super.onLeave(index, totalCount, leavePercent);
        float scale = 1f + (MIN_SCALE - 1f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        super.onEnter(index, totalCount, enterPercent);
        float scale = MIN_SCALE + (1f - MIN_SCALE) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);
    }
}
