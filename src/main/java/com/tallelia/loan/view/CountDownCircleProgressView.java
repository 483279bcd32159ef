/*
 * Draws a ring whose coloured share follows a progress value and counts that share toward each new
 * value. The constructor reads the attributes and seeds shownProgress. setProgress changes the
 * target at once and animates shownProgress toward it. onDraw paints only shownProgress, so the
 * two differ while a count runs. The animator is kept in counter so that a newer setProgress or a
 * detach can stop the one before it.
 */
package com.tallelia.loan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tallelia.loan.R;

/**
 * A donut ring: an arc of progress/max of the circle in the finished colour from the starting
 * degree (0 = three o'clock, clockwise), the rest in the unfinished colour, the inside filled with
 * the background colour. A new progress is counted to from the one shown, so the arc grows or
 * runs down smoothly. Attributes: CountDownCircleProgress (donut_*), read through R.styleable
 * (R2.Styleable holds numbers aapt cannot pin).
 */
public class CountDownCircleProgressView extends View {
    private static final long COUNT_MILLIS = 500;

    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF finishedRect = new RectF();
    private final RectF unfinishedRect = new RectF();
    private int max;
    private float progress;
    private float shownProgress;
    private int startingDegree;
    private ValueAnimator counter;

    public CountDownCircleProgressView(Context context) {
        this(context, null);
    }

    public CountDownCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float defaultStroke = 10 * getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CountDownCircleProgress, defStyleAttr, 0);
        try {
            // max is read before progress because clamp bounds by the max field, and max is at
            // least 1, so the sweep division in onDraw never divides by zero. With donut_max 50
            // and donut_progress 80 the start value is 50.
            max = Math.max(1, a.getInt(R.styleable.CountDownCircleProgress_donut_max, 100));
            progress = clamp(a.getFloat(R.styleable.CountDownCircleProgress_donut_progress, 0f));
            startingDegree = a.getInt(R.styleable.CountDownCircleProgress_donut_circle_starting_degree, 0);
            finishedPaint.setColor(a.getColor(R.styleable.CountDownCircleProgress_donut_finished_color, Color.rgb(66, 145, 241)));
            unfinishedPaint.setColor(a.getColor(R.styleable.CountDownCircleProgress_donut_unfinished_color, Color.rgb(204, 204, 204)));
            backgroundPaint.setColor(a.getColor(R.styleable.CountDownCircleProgress_donut_background_color, Color.TRANSPARENT));
            finishedPaint.setStrokeWidth(a.getDimension(R.styleable.CountDownCircleProgress_donut_finished_stroke_width, defaultStroke));
            unfinishedPaint.setStrokeWidth(a.getDimension(R.styleable.CountDownCircleProgress_donut_unfinished_stroke_width, defaultStroke));
        } finally {
            a.recycle();
        }
        finishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        // The first draw shows the attribute progress directly, with no count up from zero.
        shownProgress = progress;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = clamp(progress);
        // Stopping the earlier count keeps two animators from writing shownProgress at once.
        // cancel leaves shownProgress at its last drawn value.
        if (counter != null) {
            counter.cancel();
        }
        // The count starts from shownProgress, not from the old target, so an interrupted count
        // goes on from where the ring is. Shown 30 and a new value of 80 counts from 30 to 80 over
        // 500 ms.
        counter = ValueAnimator.ofFloat(shownProgress, this.progress);
        counter.setDuration(COUNT_MILLIS);
        counter.addUpdateListener(a -> {
            shownProgress = (float) a.getAnimatedValue();
            invalidate();
        });
        counter.start();
    }

    public void setStartingDegree(int startingDegree) {
        this.startingDegree = startingDegree;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = Math.max(finishedPaint.getStrokeWidth(), unfinishedPaint.getStrokeWidth());
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        // The ring sits in the largest centred square, inset by half the thicker stroke so the
        // stroke stays inside the view. Size 100 and stroke 10 give a rect from 5 to 95, which is
        // an arc radius of 45.
        finishedRect.set(left + stroke / 2, top + stroke / 2, left + size - stroke / 2, top + size - stroke / 2);
        unfinishedRect.set(finishedRect);
        // This equals size/2 - stroke, the inner edge of the ring, which is 40 in the example
        // above. The background fill is skipped when the stroke leaves no hole.
        float innerRadius = (size - stroke) / 2f - stroke / 2f;
        if (innerRadius > 0) {
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, innerRadius, backgroundPaint);
        }
        // Example: shownProgress 25 of max 100 gives 90 degrees finished. The unfinished arc
        // starts where that one ends and sweeps the remaining 270.
        float sweep = shownProgress / max * 360f;
        canvas.drawArc(finishedRect, startingDegree, sweep, false, finishedPaint);
        canvas.drawArc(unfinishedRect, startingDegree + sweep, 360f - sweep, false, unfinishedPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (counter != null) {
            // end jumps the count to its target, so shownProgress matches progress if the view is
            // attached again.
            counter.end();
            counter = null;
        }
        super.onDetachedFromWindow();
    }

    private float clamp(float value) {
        return Math.max(0f, Math.min(value, max));
    }
}
