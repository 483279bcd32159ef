/*
 * Draws a row of dot page indicators from the shared IndicatorOptions: every position is first
 * painted as an unselected circle, then the selected position is overlaid in a style chosen by
 * animationType and interpolated by progress toward the next position. X positions come from
 * CoordinateHelper and mViewSize, and every shape is shifted 3 pixels to match the padding in
 * getWidth. The paint color is reset before each shape, so drawing order decides what ends up on
 * top.
 */
package unnamed

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.RectF

/**
 * @Description: 点样式绘制
 */
class DotIndicatorDrawer(indicatorOptions: IndicatorOptions) : BaseDrawer(indicatorOptions) {
    /**
     * Reused by drawRoundedBar on every draw instead of allocating a rectangle per frame.
     */
    private val rectF: RectF = RectF()

    /**
     * 绘制
     *
     * @param canvas 画布
     */
    override fun draw(canvas: Canvas) {
        val count = mIndicatorOptions.count

        // Nothing is drawn for zero pages, or for one page unless isShowSingle is set; this also
        // keeps count nonzero for the modulo in drawSwap.
        if (count > 1 || count == 1 && mIndicatorOptions.isShowSingle) {
            drawInactive(canvas)
            drawDot(canvas)
        }
    }

    /**
     * 绘制未选中状态的所有圆形
     *
     * @param canvas 画布
     */
    private fun drawInactive(canvas: Canvas) {
        // unselectedSize is used as a diameter, hence the halving below.
        val radius: Float = mIndicatorOptions.unselectedSize
        mPaint.color = mIndicatorOptions.unselectedColor
        val count = mIndicatorOptions.count

        for (i in 0 until count) {
            val x: Float = CoordinateHelper.getCoordinateX(mIndicatorOptions, mViewSize, i)
            val y: Float = CoordinateHelper.getCenterY(mViewSize)
            drawCircle(canvas, x, y, radius / 2)
        }
    }

    /**
     * 根据动画类型绘制选中状态的点
     *
     * @param canvas 画布
     */
    private fun drawDot(canvas: Canvas) {
        mPaint.color = mIndicatorOptions.selectedColor
        // Any other value, including 1, leaves only the unselected dots.
        when (mIndicatorOptions.animationType) {
            0, 2 -> drawSwap(canvas)
            3 -> drawRoundedBar(canvas)
            4 -> drawWorm(canvas)
            5 -> drawScale(canvas)
        }
    }

    /**
     * 动画类型为0或2时的绘制
     *
     * @param canvas 画布
     */
    private fun drawSwap(canvas: Canvas) {
        val selectedPosition: Int = mIndicatorOptions.selectedPosition
        // Wraps past the end: with count 5 and selectedPosition 4, the target is position 0.
        val selectingPosition: Int =
            (selectedPosition + 1) % mIndicatorOptions.count
        val progress: Float = mIndicatorOptions.progress
        val coordinateX: Float =
            CoordinateHelper.getCoordinateX(mIndicatorOptions, mViewSize, selectedPosition)
        val selectingCoordinateX: Float =
            CoordinateHelper.getCoordinateX(mIndicatorOptions, mViewSize, selectingPosition)
        // Linear move toward the target: from x 10 to x 30 at progress 0.25 gives 15.
        val x: Float = coordinateX + (selectingCoordinateX - coordinateX) * progress
        val y: Float = CoordinateHelper.getCenterY(mViewSize)
        val radius: Float = mIndicatorOptions.selectedSize / 2
        drawCircle(canvas, x, y, radius)
    }

    /**
     * 动画类型为4时的绘制
     *
     * @param canvas 画布
     */
    private fun drawWorm(canvas: Canvas) {
        val selectedPosition: Int = mIndicatorOptions.selectedPosition
        val progress: Float = mIndicatorOptions.progress
        val coordinateX: Float =
            CoordinateHelper.getCoordinateX(mIndicatorOptions, mViewSize, selectedPosition)
        val y: Float = CoordinateHelper.getCenterY(mViewSize)

        if (evaluator == null) {
            evaluator = ArgbEvaluator()
        }

        // The current dot shrinks from selected to unselected radius while fading to the
        // unselected color; with selectedSize 16 and unselectedSize 8, progress 0.5 gives radius 8
        // - 4 * 0.5 = 6. At progress 1 it is not drawn.
        if (progress < 1) {
            evaluator?.let {
                mPaint.color =
                    it.evaluate(
                        progress,
                        mIndicatorOptions.selectedColor,
                        mIndicatorOptions.unselectedColor
                    ) as Int
            }
            drawCircle(
                canvas,
                coordinateX,
                y,
                mIndicatorOptions.selectedSize / 2 - (mIndicatorOptions.selectedSize / 2 - mIndicatorOptions.unselectedSize / 2) * progress
            )
        }

        // On the last position the growing circle is centered in the view and grows from half of
        // mMinSize to half of mViewSize.
        if (selectedPosition == mIndicatorOptions.count - 1) {
            mPaint.color =
                evaluator?.evaluate(
                    progress,
                    mIndicatorOptions.unselectedColor,
                    mIndicatorOptions.selectedColor
                ) as Int
            drawCircle(
                canvas,
                mViewSize / 2,
                y,
                mMinSize / 2 + (mViewSize / 2 - mMinSize / 2) * progress
            )
        } else {
            // The next dot, one unselectedSize plus spacing to the right, grows to the selected
            // radius while taking on the selected color; at progress 0 it is skipped.
            if (progress > 0) {
                mPaint.color =
                    evaluator?.evaluate(
                        progress,
                        mIndicatorOptions.unselectedColor,
                        mIndicatorOptions.selectedColor
                    ) as Int
                drawCircle(
                    canvas,
                    coordinateX + mIndicatorOptions.spacing + mIndicatorOptions.unselectedSize,
                    y,
                    mIndicatorOptions.unselectedSize / 2 + (mIndicatorOptions.selectedSize / 2 - mIndicatorOptions.unselectedSize / 2) * progress
                )
            }
        }
    }

    /**
     * 动画类型为5时的绘制
     *
     * @param canvas 画布
     */
    private fun drawScale(canvas: Canvas) {
        val selectedPosition: Int = mIndicatorOptions.selectedPosition
        val progress: Float = mIndicatorOptions.progress
        val coordinateX: Float =
            CoordinateHelper.getCoordinateX(mIndicatorOptions, mViewSize, selectedPosition)
        val y: Float = CoordinateHelper.getCenterY(mViewSize)

        if (evaluator == null) {
            evaluator = ArgbEvaluator()
        }

        // At progress 0 the current dot has the selected color and the next dot the unselected
        // one; at 1 the colors have swapped, while both radii stay fixed.
        evaluator?.let {
            mPaint.color =
                it.evaluate(progress, mIndicatorOptions.selectedColor, mIndicatorOptions.unselectedColor) as Int
        }
        drawCircle(canvas, coordinateX, y, mIndicatorOptions.unselectedSize / 2)

        evaluator?.let {
            mPaint.color =
                it.evaluate(1 - progress, mIndicatorOptions.selectedColor, mIndicatorOptions.unselectedColor) as Int
        }

        val selectingX: Float
        // The last position hands over to the first dot.
        if (selectedPosition == mIndicatorOptions.count - 1) {
            selectingX = CoordinateHelper.getCoordinateX(mIndicatorOptions, mViewSize, 0)
        } else {
            selectingX = coordinateX + mIndicatorOptions.spacing + mIndicatorOptions.unselectedSize
        }

        drawCircle(canvas, selectingX, y, mIndicatorOptions.selectedSize / 2)
    }

    /**
     * 动画类型为3时的绘制
     *
     * @param canvas 画布
     */
    private fun drawRoundedBar(canvas: Canvas) {
        val radius: Float = mIndicatorOptions.unselectedSize
        val animationDistance: Float = radius + mIndicatorOptions.spacing
        val progress: Float = mIndicatorOptions.progress

        val selectedPosition: Int = mIndicatorOptions.selectedPosition
        val coordinateX: Float =
            CoordinateHelper.getCoordinateX(mIndicatorOptions, mViewSize, selectedPosition)

        // The left edge moves only in the second half of progress and the right edge only in the
        // first. With unselectedSize 8 and spacing 4 the distance is 12: at 0.25 the offsets are
        // left 0 and right 6; at 0.75 left 6 and right 12; at 1 both are 12, so the bar has shrunk
        // onto the next dot.
        val left: Float = coordinateX + ((progress - 0.5f) * animationDistance * 2.0f).coerceAtLeast(0.0f)
        val right: Float = coordinateX + (progress * animationDistance * 2.0f).coerceAtMost(animationDistance) + radius / 2 + 3
        // The 3-pixel shifts match drawCircle's offset; unselectedSize serves as both bar height
        // and corner radius.
        rectF.set(left - radius / 2 + 3, 3f, right, radius + 3)
        canvas.drawRoundRect(rectF, radius, radius, mPaint)
    }

    override fun getWidth(): Int {
        return mViewSize.toInt() + 2 * 3
    }

    // 圆心向右下偏移3像素，与宽度两侧各留的3像素对应
    private fun drawCircle(canvas: Canvas, x: Float, y: Float, radius: Float) {
        val offset = 3f
        canvas.drawCircle(x + offset, y + offset, radius, mPaint)
    }
}
