/*
 * Mutable holder of indicator settings: plain fields for colors, sizes, spacing, margins, corner
 * radii and flags, plus one ci1 animator that many setters and getters forward to instead of
 * storing a field. Callers write values through setters and read them back through getters. The
 * animator-backed values keep no copy here, so they reflect whatever the last forwarded call left
 * in the animator. reset only touches the animator and leaves every plain field as it was.
 */
package unnamed;

/**
 * Indicator configuration.
 */

public class IndicatorConfig {

    /**
     * Sentinel for "not set"; pageSize and sliderWidth start at it until their setters are called.
     */
    public static final int UNSET_VALUE = -1000;
    public boolean animated;
    /**
     * Created once per config and never replaced, so getAnimator hands out the same object that
     * the animator setters change.
     */
    public final ci1 animator = new ci1();

    public boolean autoPlay;

    public int checkedColor;

    public int currentPosition = -1;
    public boolean enabled = false;
    public float[] cornerRadii;

    public int indicatorWidth;
    public boolean infinite;

    public int interval;

    public Margins margins;
    public int offset = 0;
    public int pageColor;
    public int pageSize = UNSET_VALUE;

    /**
     * The default radius is computed once per instance by yh.a from 20.0.
     */
    public int radius = yh.a(20.0F);

    public float scaleFactor = 0.85f;

    public boolean scrollable = true;


    public int sliderWidth = UNSET_VALUE;

    public int spacing = 0;

    public boolean smooth = true;

    public boolean visible = true;

    /**
     * current indicator style
     */

    public int indicatorStyle = 0;

    public boolean isAnimated() {
        return animated;
    }

    public boolean isInfinite() {
        return infinite;
    }

    public boolean isSmooth() {
        return smooth;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    public void reset() {

        // Resets the animator through q(0) and y(0); plain fields such as currentPosition or
        // offset keep their values.
        animator.q(0);
        animator.y(0);

    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setAnimatorScale(float scale) {
        animator.A(scale);
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public void setAnimatorSpacing(int spacing) {
        animator.B(spacing);
    }

    public void setMargins(int left, int top, int right, int bottom) {
        // Replaces the whole Margins object on each call; until the first call margins is null and
        // getMargins returns null.
        margins = new Margins(left, top, right, bottom);
    }

    public void setAnimatorSize(int size) {
        animator.x(size);
    }

    public void setAnimatorRange(int start, int end) {
        animator.z(start, end);
    }

    public void setAnimatorOffset(int start, int end) {
        animator.D(start, end);
    }

    public void setAnimatorColor(int color) {
        animator.r(color);
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPageColor(int pageColor) {
        this.pageColor = pageColor;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;

        // Also forwards the style to animator.u, the same method setInfinite uses, so whichever of
        // the two ran last decides what the animator holds; setInfinite does not change
        // indicatorStyle.
        animator.u(indicatorStyle);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setSliderWidth(int sliderWidth) {
        this.sliderWidth = sliderWidth;
    }

    public int getAnimatedValue() {
        return (int) animator.b();
    }

    public void setCheckedColor(int checkedColor) {
        this.checkedColor = checkedColor;
    }

    public int getAnimatorValue() {
        return animator.a();
    }

    public void setCornerRadii(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        // Stores eight values as radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, which differs from the parameter order: setCornerRadii(1, 2, 3, 4) stores
        // [1, 1, 2, 2, 4, 4, 3, 3]. A new array replaces the old one on each call.
        cornerRadii = new float[8];

        cornerRadii[0] = cornerRadii[1] = topLeft;

        cornerRadii[2] = cornerRadii[3] = topRight;
        cornerRadii[4] = cornerRadii[5] = bottomRight;
        cornerRadii[6] = cornerRadii[7] = bottomLeft;
    }

    public float getAnimatorScale() {
        return animator.l();
    }

    public void setInfinite(boolean infinite) {
        this.infinite = infinite;
        // Infinite mode sends 3 to animator.u and finite mode sends 0, overwriting any style
        // passed earlier through setIndicatorStyle.
        animator.u(infinite ? 3 : 0);
    }

    public int getInterval() {
        return interval;
    }

    public void setIndicatorWidth(int indicatorWidth) {
        this.indicatorWidth = indicatorWidth;
    }

    public float getAnimatorProgress() {
        return animator.m();
    }

    public void setSmooth(boolean smooth) {
        this.smooth = smooth;
    }

    public Margins getMargins() {
        return margins;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public int getAnimatorRadius() {
        return animator.e();
    }

    public void setAnimatorReversed(boolean reversed) {
        animator.w(reversed);
    }

    public ci1 getAnimator() {
        return animator;
    }

    public int getAnimatorColor() {
        return animator.j();
    }

    public int getAnimatorOffset() {
        return animator.d();
    }

    public int getOffset() {
        return offset;
    }

    public int getPageColor() {
        return pageColor;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getAnimatorSize() {
        return (int) animator.f();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public int getIndicatorStyle() {
        return indicatorStyle;
    }

    public int getRadius() {
        return radius;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public int getSpacing() {
        return spacing;
    }

    public int getSliderWidth() {
        return sliderWidth;
    }

    public int getCheckedColor() {
        return checkedColor;
    }

    public float[] getCornerRadii() {
        // Returns the stored array itself, so changes made by a caller show up here; it is null
        // until setCornerRadii runs.
        return cornerRadii;
    }

    public int getIndicatorWidth() {
        return indicatorWidth;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Margins of the indicator.
     */

    public static class Margins {

        /**
         * The fields are final, so margins change only when setMargins builds a new instance.
         */
        public final int left;
        public final int top;
        public final int right;
        public final int bottom;

        public Margins(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }

        public int getBottom() {
            return bottom;
        }
    }
}
