/*
 * Draws one filled rounded rectangle along the bottom of this view and slides it between tab
 * titles as the pager scrolls. A navigator first hands over the title rectangles through
 * onPositionDataProvide. Each onPageScrolled call then takes the rectangles for position and
 * position + 1, interpolates the line's left and right edges and, if colours are set, its colour.
 * It stores the result in lineRect and requests a redraw. onDraw only paints the stored rectangle,
 * so nothing shows until onPageScrolled has run with non-empty bounds.
 */
package com.tallelia.loan.view.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.tallelia.loan.view.indicator.navigator.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A rounded line at the bottom of the tab bar under the current title. Mode 0 (MODE_MATCH_EDGE)
 * makes it as wide as the title, mode 2 (MODE_EXACTLY) lineWidth wide and centred under it. While
 * the pager scrolls, its left edge moves by startInterpolator and its right edge by
 * endInterpolator, and its colour blends between the colours of the two pages. Sizes are pixels.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    /**
     * Any mode other than MODE_EXACTLY, including values passed to setMode, makes lineLeft and
     * lineRight use the title's own edges.
     */
    private static final int MODE_MATCH_EDGE = 0;
    private static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final ArgbEvaluator argb = new ArgbEvaluator();
    /**
     * The list is kept, not copied: CommonNavigator passes its own list, which it clears and
     * refills on every layout. It starts empty, so onPageScrolled returns early until bounds
     * arrive.
     */
    private List<Rect> titleBounds = new ArrayList<>();
    /**
     * One colour per page, cycled by page index; while null or empty, the paint keeps its current
     * colour.
     */
    private List<Integer> colors;
    private int mode = MODE_MATCH_EDGE;
    private int lineWidth;
    private int lineHeight;
    private int roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        // Default sizes are 3 dp high and 10 dp wide, converted to pixels. For example, at density
        // 2.75 the height rounds 8.25 to 8 and the width rounds 27.5 to 28.
        lineHeight = Math.round(3 * context.getResources().getDisplayMetrics().density);
        lineWidth = Math.round(10 * context.getResources().getDisplayMetrics().density);
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public int getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(int lineHeight) {
        this.lineHeight = lineHeight;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public void setRoundRadius(int roundRadius) {
        this.roundRadius = roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // Null falls back to linear, so onPageScrolled can always call getInterpolation.
        this.startInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        // Arrays.asList wraps the varargs array without copying it. A call with no arguments gives
        // an empty list, which onPageScrolled treats like no colours.
        this.colors = Arrays.asList(colors);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titleBounds.isEmpty()) {
            return;
        }
        int last = titleBounds.size() - 1;
        // Both indices are clamped into the bounds list, so on the last page next is the same as
        // current and the line stays put. For example, with 3 titles, position 2 gives index 2 for
        // both.
        Rect current = titleBounds.get(Math.max(0, Math.min(position, last)));
        Rect next = titleBounds.get(Math.max(0, Math.min(position + 1, last)));
        if (colors != null && !colors.isEmpty()) {
            // Math.abs plus modulo cycles the colour list. With 2 colours, position 3 blends from
            // colour 1 (3 % 2) to colour 0 (4 % 2).
            int from = colors.get(Math.abs(position) % colors.size());
            int to = colors.get(Math.abs(position + 1) % colors.size());
            // ArgbEvaluator blends each channel by positionOffset and returns a boxed Integer,
            // hence the cast.
            paint.setColor((Integer) argb.evaluate(positionOffset, from, to));
        }
        float currentLeft = lineLeft(current);
        float nextLeft = lineLeft(next);
        float currentRight = lineRight(current);
        float nextRight = lineRight(next);
        // Separate interpolators let the two edges move at different rates. Take MATCH_EDGE with
        // linear interpolators, current spanning 0..100 and next 100..260. At offset 0.5 the left
        // edge is 0 + 100 * 0.5 = 50 and the right is 100 + 160 * 0.5 = 180.
        lineRect.left = currentLeft + (nextLeft - currentLeft) * startInterpolator.getInterpolation(positionOffset);
        lineRect.right = currentRight + (nextRight - currentRight) * endInterpolator.getInterpolation(positionOffset);
        // The line hugs the bottom edge, lineHeight pixels tall, and uses the view height current
        // at each call.
        lineRect.top = getHeight() - lineHeight;
        lineRect.bottom = getHeight();
        invalidate();
    }

    private float lineLeft(Rect title) {
        // In MODE_EXACTLY the line is centred on the title. For example, a title from 40 to 140
        // with lineWidth 28 gives a left edge of 40 + (100 - 28) / 2 = 76.
        return mode == MODE_EXACTLY ? title.left + (title.width() - lineWidth) / 2f : title.left;
    }

    private float lineRight(Rect title) {
        // This pairs with lineLeft: the same title gives 40 + (100 + 28) / 2 = 104, so the line is
        // exactly 28 wide.
        return mode == MODE_EXACTLY ? title.left + (title.width() + lineWidth) / 2f : title.right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // roundRadius serves as both the x and y corner radius.
        canvas.drawRoundRect(lineRect, roundRadius, roundRadius, paint);
    }
}
