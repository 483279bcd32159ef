// Replacement for the viewpager indicator (com.zhpan.indicator, not served by Maven): a row of sliders, the checked
// one wider and in its own colour; style 0 draws circles, the others rounded rects.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zhpan.indicator.base.IIndicator;

public class IndicatorView extends View implements IIndicator {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mPageSize;
    private int mCurrentPosition;
    private int mIndicatorStyle;
    private int mSlideMode;
    private float mNormalWidth;
    private float mCheckedWidth;
    private float mSliderHeight;
    private float mSliderGap;
    private int mNormalColor = 0xFF8C18FF;
    private int mCheckedColor = 0xFF8C6C6C;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mNormalWidth = 8 * density;
        mCheckedWidth = 8 * density;
        mSliderHeight = 8 * density;
        mSliderGap = 8 * density;
    }

    public IndicatorView setSliderColor(int normalColor, int selectedColor) {
        mNormalColor = normalColor;
        mCheckedColor = selectedColor;
        return this;
    }

    public IndicatorView setSliderWidth(float normalWidth, float selectedWidth) {
        mNormalWidth = normalWidth;
        mCheckedWidth = selectedWidth;
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        mSliderHeight = sliderHeight;
        return this;
    }

    public IndicatorView setSliderGap(float sliderGap) {
        mSliderGap = sliderGap;
        return this;
    }

    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        mIndicatorStyle = indicatorStyle;
        return this;
    }

    /**
     * The mode is only stored here and onDraw never reads it, so the checked slider just jumps to
     * its new place. The library animates the change according to the slide mode.
     */
    public IndicatorView setSlideMode(int slideMode) {
        mSlideMode = slideMode;
        return this;
    }

    @Override
    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    public int getPageSize() {
        return mPageSize;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        invalidate();
    }

    @Override
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = mPageSize <= 0 ? 0
                : (int) (mCheckedWidth + (mPageSize - 1) * mNormalWidth + (mPageSize - 1) * mSliderGap + 0.5f);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) (mSliderHeight + 0.5f), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = 0;
        for (int i = 0; i < mPageSize; i++) {
            boolean checked = i == mCurrentPosition;
            float w = checked ? mCheckedWidth : mNormalWidth;
            mPaint.setColor(checked ? mCheckedColor : mNormalColor);
            mRect.set(left, 0, left + w, mSliderHeight);
            if (mIndicatorStyle == 0) {
                canvas.drawCircle(mRect.centerX(), mRect.centerY(), Math.min(w, mSliderHeight) / 2, mPaint);
            } else {
                float r = mSliderHeight / 2;
                canvas.drawRoundRect(mRect, r, r, mPaint);
            }
            left += w + mSliderGap;
        }
    }
}
