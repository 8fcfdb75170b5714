/*
 * Tracks the offset, rotation and size of a swipeable card and moves it either to an exit point
 * past an edge or back to the center. User drags, snaps and animations all pass through one
 * Draggable2DState callback, which turns each delta into a new offset and rotation. The animating
 * flag decides how that callback treats a delta: snaps and animations apply it directly, while
 * plain drags damp the horizontal axis. Width and height start at zero, so setSize must run before
 * thresholds and exit points mean anything. performFling combines resolveDirection, the allowed
 * directions and the enabled flag to pick where the card goes.
 */
package ru.lorrevio.client.v3.ui.common.compose.lazycardstack.swiper

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.animate
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.Draggable2DState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlin.math.sqrt

internal class SwiperState(
    private val animationSpec: AnimationSpec<Offset>,
    private val horizontalThreshold: (Float) -> Float,
    private val verticalThreshold: (Float) -> Float,
) {
    private val height: MutableIntState = mutableIntStateOf(0)
    private val width: MutableIntState = mutableIntStateOf(0)
    private var offset: MutableState<Offset> = mutableStateOf(Offset.Zero)
    /**
     * Raw accumulated drag position, kept apart from the displayed offset so the damping curve can
     * be applied to the running total rather than to each delta.
     */
    private var position: Offset = Offset.Zero
    private var rotation: MutableFloatState = mutableFloatStateOf(0f)
    private val animating: MutableState<Boolean> = mutableStateOf(false)
    private val enabled: MutableState<Boolean> = mutableStateOf(true)
    private val allowedDirections: MutableState<Set<SwipeDirection>> = mutableStateOf(emptySet())
    private val anchorOffset: MutableState<Offset> = mutableStateOf(Offset.Zero)

    private val draggableState: Draggable2DState = Draggable2DState { offsetByDrag ->
        position += offsetByDrag
        if (isAnimating()) {
            setOffset(getOffset() + offsetByDrag)
            // Resyncs the raw position to the animated offset, so a drag that follows a snap or
            // animation continues from where the card actually is.
            position = getOffset()
        } else {
            // Outside of animations the horizontal drag is damped by a square-root curve
            val sign = when {
                position.x < 0 -> -1f
                else -> 1f
            }
            // Example: a raw x of 100 shows at 15 * 10 = 150, and a raw x of -400 shows at -15 *
            // 20 = -300, so each added pixel moves the card less the further it goes; y is passed
            // through unchanged.
            setOffset(Offset(15.0f * sign * sqrt(abs(position.x)), position.y))
        }
        setRotation(calculateRotation(getWidth(), getOffset()))
    }

    fun setSize(height: Int, width: Int) {
        setHeight(height)
        setWidth(width)
    }

    fun setOffset(value: Offset) {
        this.offset.value = value
    }

    fun setRotation(value: Float) {
        this.rotation.floatValue = value
    }

    fun setAnchorOffset(value: Offset) {
        anchorOffset.value = value
    }

    /**
     * Raising the animating flag first makes the callback apply the delta directly, and value
     * minus the current offset lands the card exactly on value; finally clears the flag even on
     * cancellation.
     */
    suspend fun snapTo(value: Offset) {
        setAnimating(true)
        try {
            draggableState.drag {
                dragBy(value - getOffset())
            }
        } finally {
            setAnimating(false)
        }
    }

    suspend fun snapToDirection(value: SwipeDirection) {
        internalSnapTo(directionToOffset(value), MutatePriority.PreventUserInput)
    }

    /**
     * If the animation is cancelled, the card still ends at the exit point, snapped with
     * PreventUserInput priority.
     */
    suspend fun animateTo(direction: SwipeDirection, animation: AnimationSpec<Offset>) {
        try {
            animateToDirection(direction, animation)
        } catch (e: CancellationException) {
            snapToDirection(direction)
        }
    }

    suspend fun animateToCenter(animation: AnimationSpec<Offset>) {
        try {
            internalAnimateTo(Offset.Zero, animation)
        } catch (e: CancellationException) {
            internalSnapTo(Offset.Zero)
        }
    }

    suspend fun animateToDirection(direction: SwipeDirection, animation: AnimationSpec<Offset> = animationSpec) {
        internalAnimateTo(directionToOffset(direction), animation)
    }

    /**
     * Example: width 1000 and offset.x 525 give 525 / 1050 = 0.5, times 20 = 10 degrees; the cap
     * at 1 limits rightward tilt to 20.
     */
    private fun calculateRotation(width: Int, offset: Offset): Float {
        val rotationFactor = 20f
        val widthAdjustment = width + 50
        return (offset.x / widthAdjustment).coerceAtMost(1f) * rotationFactor
    }

    /**
     * Horizontal checks come first, so with a 300 threshold an offset of (-350, 500) resolves to
     * Left. Comparisons are strict, so an offset exactly at a threshold, or a zero offset, gives
     * null.
     */
    fun resolveDirection(offset: Offset): SwipeDirection? {
        val horizontalThresholdAmount = abs(horizontalThreshold(getWidth().toFloat()))
        val verticalThresholdAmount = abs(verticalThreshold(getHeight().toFloat()))
        return when {
            offset.x <= 0.0f && abs(offset.x) > horizontalThresholdAmount -> SwipeDirection.Left
            offset.x >= 0.0f && offset.x > horizontalThresholdAmount -> SwipeDirection.Right
            offset.y <= 0.0f && abs(offset.y) > verticalThresholdAmount -> SwipeDirection.Up
            offset.y >= 0.0f && offset.y > verticalThresholdAmount -> SwipeDirection.Down
            else -> null
        }
    }

    fun getAllowedDirections() = allowedDirections.value
    fun getHeight() = height.intValue
    fun getWidth() = width.intValue
    fun getOffset() = offset.value
    fun getRotation() = rotation.floatValue
    fun getDraggableState() = draggableState

    private fun setAnimating(value: Boolean) {
        animating.value = value
    }

    fun setAllowedDirections(value: Set<SwipeDirection>) {
        allowedDirections.value = value
    }

    private fun setHeight(value: Int) {
        height.intValue = value
    }

    private fun setWidth(value: Int) {
        width.intValue = value
    }

    fun isAnimating() = animating.value
    private fun isEnabled() = enabled.value

    private suspend fun internalSnapTo(
        value: Offset,
        priority: MutatePriority = MutatePriority.Default
    ) {
        setAnimating(true)
        try {
            draggableState.drag(priority) {
                dragBy(value - getOffset())
            }
        } finally {
            setAnimating(false)
        }
    }

    private suspend fun internalAnimateTo(value: Offset, animation: AnimationSpec<Offset>) {
        // prevValue holds the last emitted frame, so each frame feeds only its difference into
        // dragBy and the offset tracks the animation. The flag is raised inside the drag block,
        // after the drag has started.
        draggableState.drag {
            var prevValue = getOffset()
            setAnimating(true)
            try {
                animate(
                    typeConverter = Offset.Companion.VectorConverter,
                    initialValue = getOffset(),
                    targetValue = value,
                    animationSpec = animation,
                ) { coordinate, _ ->
                    val delta = coordinate - prevValue
                    prevValue = coordinate
                    dragBy(delta)
                }
            } finally {
                setAnimating(false)
            }
        }
    }

    /**
     * The exit point lies one full dimension plus the threshold beyond the center on the chosen
     * axis and keeps the current value on the other axis. Example: width 1000 with a threshold of
     * 300 gives Right at x = 1300.
     */
    fun directionToOffset(direction: SwipeDirection): Offset {
        return when (direction) {
            SwipeDirection.Left -> Offset(
                x = -getWidth() - horizontalThreshold(getWidth().toFloat()),
                y = getOffset().y
            )

            SwipeDirection.Right -> Offset(
                x = getWidth() + horizontalThreshold(getWidth().toFloat()),
                y = getOffset().y
            )

            SwipeDirection.Up -> Offset(
                x = getOffset().x,
                y = -getHeight() - verticalThreshold(getHeight().toFloat())
            )

            SwipeDirection.Down -> Offset(
                x = getOffset().x,
                y = getHeight() + verticalThreshold(getHeight().toFloat())
            )
        }
    }

    suspend fun performFling(): SwipeDirection? {
        val destination = resolveDirection(getOffset())
            ?.takeIf { direction ->
                getAllowedDirections().contains(direction) && isEnabled()
            }

        // A direction that was not reached, is not allowed, or occurs while disabled sends the
        // card back to the center and reports no swipe.
        if (destination == null) {
            internalAnimateTo(Offset.Zero, animationSpec)
            return null
        }

        try {
            animateToDirection(destination, animationSpec)
        } catch (e: CancellationException) {
            snapToDirection(destination)
        }

        return destination
    }
}
