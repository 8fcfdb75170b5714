/*
 * Cuts rounded corners out of a host view by painting CLEAR-mode paths over content the host has
 * already drawn. The host passes lambdas that return its live width and height. The host must call
 * updateCornerPaths from onSizeChanged, because the right and bottom paths stay null until then
 * and draw skips a side whose paths are missing. sides chooses whether the top pair, the bottom
 * pair or both are cut. The top-left path depends only on the fixed radius, so it is built lazily
 * once.
 */
package com.vk.superapp.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.vk.core.util.Screen

class VkRoundedTopDelegate(
    width: () -> Int,
    height: () -> Int
) {

    enum class CornerSide {
        TOP,
        BOTTOM
    }

    companion object {

        /**
         * 20 dp converted to pixels once, when the companion object is initialised.
         */
        private val CORNER_RADIUS = Screen.dp(20).toFloat()

    }

    /**
     * These lambdas are called while paths are built, so they read the host's size at that moment
     * rather than at construction.
     */
    private val widthProvider = width
    private val heightProvider = height

    var sides: Set<CornerSide> = setOf(CornerSide.TOP)

    private var topRightPath: Path? = null
    private var bottomLeftPath: Path? = null
    private var bottomRightPath: Path? = null
    private val leftCornerPath by lazy(::buildLeftCornerPath)

    /**
     * CLEAR mode erases the pixels under the path, so the colour value has no visible effect.
     */
    private val cornerPaint = Paint().apply {
        isAntiAlias = true
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        color = Color.TRANSPARENT
    }

    /**
     * addArc starts a new contour. Its oval is CORNER_RADIUS square, so the arc has radius
     * CORNER_RADIUS / 2 and runs from (0, r/2) to (r/2, 0), and the final line closes it at the
     * corner. The filled area is the sliver between the corner and that arc.
     */
    private fun buildLeftCornerPath() = Path().apply {
        moveTo(0f, 0f)
        lineTo(0f, CORNER_RADIUS)
        addArc(
            RectF(
                /* left = */ 0f,
                /* top = */ 0f,
                /* right = */ CORNER_RADIUS,
                /* bottom = */ CORNER_RADIUS
            ),
            180f,
            90f
        )
        lineTo(0f, 0f)
    }

    /**
     * Must run after the host has drawn its content so the clear paths erase it. A null canvas
     * draws nothing. The top pair needs topRightPath, which exists only after updateCornerPaths
     * has seen a new width.
     */
    fun draw(canvas: Canvas?) {
        if (CornerSide.TOP in sides && topRightPath != null) {
            canvas?.drawPath(leftCornerPath, cornerPaint)
            canvas?.drawPath(topRightPath!!, cornerPaint)
        }
        if (CornerSide.BOTTOM in sides && bottomLeftPath != null && bottomRightPath != null) {
            canvas?.drawPath(bottomLeftPath!!, cornerPaint)
            canvas?.drawPath(bottomRightPath!!, cornerPaint)
        }
    }

    /**
     * A zero width or height returns early and keeps the earlier paths. Each path is rebuilt only
     * when a dimension it depends on changes: top-right on width, bottom-left on height,
     * bottom-right on either. The first call from onSizeChanged has old sizes of 0, so it builds
     * all three.
     */
    fun updateCornerPaths(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        if (width == 0 || height == 0) {
            return
        }
        if (width != oldWidth) {
            topRightPath = Path().apply {
                // The providers are read here instead of the parameters. When called from
                // onSizeChanged they already return the new size. Example: width 300 and r 60 give
                // an oval spanning x 240 to 300 and y 0 to 60, and an arc from (270, 0) to (300,
                // 30).
                moveTo(widthProvider().toFloat(), 0f)
                lineTo(widthProvider().toFloat() - CORNER_RADIUS, 0f)
                addArc(
                    RectF(
                        /* left = */ widthProvider().toFloat() - CORNER_RADIUS,
                        /* top = */ 0f,
                        /* right = */ widthProvider().toFloat(),
                        /* bottom = */ CORNER_RADIUS
                    ),
                    270f,
                    90f
                )
                lineTo(widthProvider().toFloat(), 0f)
            }
        }
        if (height != oldHeight) {
            bottomLeftPath = Path().apply {
                // Mirrors the top-right path at the bottom edge. The arc runs from 90° to 180°,
                // from the bottom of its oval to the left side.
                moveTo(0f, heightProvider().toFloat())
                lineTo(CORNER_RADIUS, heightProvider().toFloat())
                addArc(
                    RectF(
                        /* left = */ 0f,
                        /* top = */ heightProvider().toFloat() - CORNER_RADIUS,
                        /* right = */ CORNER_RADIUS,
                        /* bottom = */ heightProvider().toFloat()
                    ),
                    90f,
                    90f
                )
                lineTo(0f, heightProvider().toFloat())
            }
        }
        if (width != oldWidth || height != oldHeight) {
            bottomRightPath = Path().apply {
                // Depends on both width and height, which is why it is rebuilt when either one
                // changes.
                moveTo(widthProvider().toFloat(), heightProvider().toFloat())
                lineTo(widthProvider().toFloat(), heightProvider().toFloat() - CORNER_RADIUS)
                addArc(
                    RectF(
                        /* left = */ widthProvider().toFloat() - CORNER_RADIUS,
                        /* top = */ heightProvider().toFloat() - CORNER_RADIUS,
                        /* right = */ widthProvider().toFloat(),
                        /* bottom = */ heightProvider().toFloat()
                    ),
                    0f,
                    90f
                )
                lineTo(widthProvider().toFloat(), heightProvider().toFloat())
            }
        }
    }

}
