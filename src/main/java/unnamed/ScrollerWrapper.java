/*
 * Forwards scroll and fling calls to one OverScroller created at construction, so callers drive
 * the animation through this object and read positions back from it. A scroll or fling is started
 * first, then computeOffset is called each frame to advance it before getCurrX or getCurrY are
 * read. Calls such as abort, springBack and the edge notifications change an animation that is
 * already running.
 */
package unnamed;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.OverScroller;

/**
 * Simple wrapper class around OverScroller.
 */
@Deprecated
public final class ScrollerWrapper {
    public OverScroller scroller;

    public ScrollerWrapper(Context context, Interpolator interpolator) {
        // A null interpolator selects OverScroller's own default interpolator, which is the path
        // create takes.
        scroller = interpolator != null ? new OverScroller(context, interpolator)
                : new OverScroller(context);
    }

    /**
     * Create a Scroller with the default interpolator.
     * @param context Context
     * @return Scroller
     */
    @Deprecated
    public static ScrollerWrapper create(Context context) {
        return createWithInterpolator(context, null);
    }

    /**
     * Create a Scroller with custom interpolator.
     * @param context Context
     * @return Scroller
     */
    @Deprecated
    public static ScrollerWrapper createWithInterpolator(Context context,
                                                         Interpolator interpolator) {
        return new ScrollerWrapper(context, interpolator);
    }

    @Deprecated
    public void abort() {
        scroller.abortAnimation();
    }

    @Deprecated
    public boolean computeOffset() {
        // Returns true while the animation is still running and moves the current position
        // forward; callers loop on it until it returns false.
        return scroller.computeScrollOffset();
    }

    @Deprecated
    public void fling(int startX, int startY, int velocityX, int velocityY,
                                  int minX, int maxX, int minY, int maxY) {
        scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY);
    }

    @Deprecated
    public void flingWithOverscroll(int startX, int startY, int velocityX, int velocityY,
                                              int minX, int maxX, int minY, int maxY,
                                              int overX, int overY) {
        // Unlike fling, overX and overY let the fling travel past the min and max bounds by up to
        // that many pixels before settling back.
        scroller.fling(startX, startY, velocityX, velocityY,
                minX, maxX, minY, maxY, overX, overY);
    }

    @Deprecated
    public float getCurrVelocity() {
        return scroller.getCurrVelocity();
    }

    @Deprecated
    public int getCurrX() {
        return scroller.getCurrX();
    }

    @Deprecated
    public int getCurrY() {
        return scroller.getCurrY();
    }

    @Deprecated
    public int getFinalX() {
        return scroller.getFinalX();
    }

    @Deprecated
    public int getFinalY() {
        return scroller.getFinalY();
    }

    @Deprecated
    public boolean isFinished() {
        return scroller.isFinished();
    }

    @Deprecated
    public boolean isOverScrolled() {
        return scroller.isOverScrolled();
    }

    @Deprecated
    public void notifyHorizontalEdgeReached(int startX, int finalX, int overX) {
        // Tells the scroller a horizontal edge was hit, so a running fling can overshoot by overX
        // and return toward finalX.
        scroller.notifyHorizontalEdgeReached(startX, finalX, overX);
    }

    @Deprecated
    public void notifyVerticalEdgeReached(int startY, int finalY, int overY) {
        scroller.notifyVerticalEdgeReached(startY, finalY, overY);
    }

    @Deprecated
    public boolean springBack(int startX, int startY, int minX, int maxX, int minY, int maxY) {
        // Returns true if the start point lies outside the bounds and a spring-back animation
        // toward them was started.
        return scroller.springBack(startX, startY, minX, maxX, minY, maxY);
    }

    @Deprecated
    public void startScroll(int startX, int startY, int dx, int dy) {
        scroller.startScroll(startX, startY, dx, dy);
    }

    @Deprecated
    public void startScrollWithDuration(int startX, int startY, int dx, int dy, int duration) {
        // Same as startScroll but with an explicit duration in milliseconds instead of the
        // scroller's default.
        scroller.startScroll(startX, startY, dx, dy, duration);
    }
}
