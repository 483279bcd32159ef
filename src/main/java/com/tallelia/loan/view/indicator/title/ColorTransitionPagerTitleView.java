/*
 * A single-line text tab title with 10 dp side padding. Its text colour is blended by
 * ArgbEvaluator from the enter or leave fraction that CommonNavigator passes in.
 */
package com.tallelia.loan.view.indicator.title;

import android.animation.ArgbEvaluator;
import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

import com.tallelia.loan.view.indicator.navigator.IPagerTitleView;

/**
 * A tab title whose text colour blends from normalColor to selectedColor as its page comes into
 * view, and back as it leaves.
 */
public class ColorTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private final ArgbEvaluator argb = new ArgbEvaluator();
    /**
     * Both colours stay 0, fully transparent in ARGB, until their setters are called.
     */
    private int selectedColor;
    private int normalColor;

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
        int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent) {
        // Leave 0 gives selectedColor and leave 1 gives normalColor; halfway mixes the two evenly.
        setTextColor((Integer) argb.evaluate(leavePercent, selectedColor, normalColor));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent) {
        // This mirrors onLeave: enter fraction f produces the same blend as leave fraction 1 - f.
        setTextColor((Integer) argb.evaluate(enterPercent, normalColor, selectedColor));
    }
}
