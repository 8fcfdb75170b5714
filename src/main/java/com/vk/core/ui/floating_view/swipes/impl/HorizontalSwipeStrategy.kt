/*
 * Lets a floating view be swiped sideways. Once a move passes the scaled touch slop, translationX
 * follows the finger through DragState. On release, the view either flies off to one and a half
 * widths toward the side it was dragged or animates back to zero over 250 ms.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import com.vk.core.ui.floating_view.swipes.BaseSwipeStrategy
import unnamed.DragState
import unnamed.ResetState
import unnamed.SwipedState

class HorizontalSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : BaseSwipeStrategy(
    onTouch, onRelease, onSwiped, onDismiss, dismissFactor, touchSlopFactor
) {
    override val duration: Long = 250L

    override fun release(view: View, event: MotionEvent) {
        val width = view.measuredWidth.toFloat()

        // apply returns the tracker itself, so tracked is null only when no tracker exists; only
        // then does the position check below run.
        val tracked = velocityTracker?.apply {
            computeCurrentVelocity(1000)
            val pastThreshold = view.translationX < -width * dismissFactor || width * dismissFactor < view.translationX
            // Velocity is in pixels per second. A fling faster than 700 either way, or a drag
            // beyond width * dismissFactor, dismisses the view only if the machine accepts
            // SwipedState. For example, width 400 and factor 0.3 give a limit of 120, and a
            // positive translation sends the view to 600.
            if ((Math.abs(xVelocity) > 700 || pastThreshold) && machine.tryTransition(SwipedState)) {
                val exit = width * 1.5f * Math.signum(view.translationX)
                reset(view, to = exit, isDismiss = true)
            } else {
                machine.transition(ResetState) { reset(view) }
            }
            recycle()
        }
        // Dragged past the dismiss threshold: move the view off screen
        if (tracked == null && (view.translationX < -width * dismissFactor || width * dismissFactor < view.translationX)) {
            val exit = width * 1.5f * Math.signum(view.translationX)
            reset(view, to = exit, isDismiss = true)
        }

        view.parent?.requestDisallowInterceptTouchEvent(false)

        onRelease(event)
    }

    override fun move(view: View, event: MotionEvent) {
        val dx = event.x - touchStart.x
        val dy = event.y - touchStart.y

        with(getViewConfiguration(view)) {
            // Compares squared distances to avoid a square root. Slop 8 and factor 2 give a 16 px
            // radius, so dx = dy = 10 (200 < 256) does not start a drag yet.
            if (dx * dx + dy * dy > (scaledTouchSlop * touchSlopFactor) * (scaledTouchSlop * touchSlopFactor)) {
                machine.transition(DragState) { view.translationX += dx }
                velocityTracker?.addMovement(event)
            }
        }
    }

    override fun getTranslation(view: View): Float = view.translationX

    override fun updateView(view: View, animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Float
        view.translationX = animatedValue
    }
}
