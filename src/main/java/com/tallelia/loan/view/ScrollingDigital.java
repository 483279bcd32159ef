/*
 * Rolls a TextView's text between two decimal numbers. setNumberString parses both ends as
 * BigDecimal, shows the start at once and builds an animator whose updates write interpolated
 * values. The animator field marks the current roll, so a later call or a detach stops the earlier
 * roll and keeps its posted start from running.
 */
package com.tallelia.loan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * A TextView that rolls a number up: setNumberString(from, to) counts the text from one value to
 * the other over getDuration() milliseconds and ends showing "to" exactly as given. The count
 * starts on the next frame, so a setDuration right after setNumberString still applies. Text that
 * is not a number is shown at once.
 */
public class ScrollingDigital extends AppCompatTextView {
    private long duration = 1000;
    private ValueAnimator animator;

    public ScrollingDigital(Context context) {
        super(context);
    }

    public ScrollingDigital(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollingDigital(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberString(String from, final String to) {
        // If the earlier roll had started, cancelling it also runs its end listener, which writes
        // its old target. The setText calls below replace that text at once.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final BigDecimal end = parse(to);
        if (end == null) {
            setText(to);
            return;
        }
        BigDecimal parsedStart = parse(from);
        final BigDecimal start = parsedStart == null ? BigDecimal.ZERO : parsedStart;
        // One shared scale, never negative, gives every frame the same number of decimals. From
        // "0" to "12.50" shows "0.00", then values such as "6.25", each truncated toward zero.
        final int scale = Math.max(0, Math.max(start.scale(), end.scale()));
        setText(start.setScale(scale, RoundingMode.DOWN).toPlainString());
        final ValueAnimator roll = ValueAnimator.ofFloat(0f, 1f);
        roll.setInterpolator(new DecelerateInterpolator());
        roll.addUpdateListener(a -> {
            BigDecimal step = end.subtract(start).multiply(BigDecimal.valueOf(a.getAnimatedFraction()));
            setText(start.add(step).setScale(scale, RoundingMode.DOWN).toPlainString());
        });
        roll.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                // The last text is the given string, not the computed value. To "1E+3" rolls
                // through plain digits up to "1000" and then shows "1E+3".
                setText(to);
            }
        });
        animator = roll;
        post(() -> {
            // A newer setNumberString or a detach replaces or clears animator, so a stale post
            // does nothing. The duration is read here, when the roll starts.
            if (animator == roll) {
                roll.setDuration(duration);
                roll.start();
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.end();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    private static BigDecimal parse(String number) {
        if (number == null) {
            return null;
        }
        try {
            return new BigDecimal(number.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
