/*
 * Handles upward swipes like the downward strategy, but anchors at translationY 0 instead of the
 * touch-start translation. Moves keep translationY at most 0. On release, the view either flies
 * 2.5 heights up or animates back to 0.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.view.MotionEvent
import android.view.View
import unnamed.DragState
import unnamed.ResetState
import unnamed.SwipedState
import unnamed.VerticalSwipeStrategy

class VerticalUpSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : VerticalSwipeStrategy(
    onTouch, onRelease, onSwiped, onDismiss, dismissFactor, touchSlopFactor
) {

    override fun release(view: View, event: MotionEvent) {
        val height = view.measuredHeight

        velocityTracker?.apply {
            computeCurrentVelocity(1000)

            // Negative, since upward translation is negative: height 200 and factor 0.25 put the
            // dismiss line at -50, so a translationY of -60 dismisses toward -500.
            val translation = -height * dismissFactor

            // yVelocity below 0 means an upward fling; if the machine refuses SwipedState here,
            // the position test below tries again.
            if (yVelocity < 0 && Math.abs(yVelocity) > 500 && machine.tryTransition(SwipedState)) {
                reset(view, to = -Math.abs(height * 2.5f), isDismiss = true)
            } else if (view.translationY < translation && machine.tryTransition(SwipedState)) {
                reset(view, to = -Math.abs(height * 2.5f), isDismiss = true)
            } else {
                machine.transition(ResetState) {reset(view)}
            }
            recycle()
        }

        view.parent?.requestDisallowInterceptTouchEvent(false)

        onRelease(event)
    }

    override fun move(view: View, event: MotionEvent) {
        val dx = event.x - touchStart.x
        val dy = event.y - touchStart.y

        velocityTracker?.addMovement(event)

        // A downward move while the view is at or below 0 pins it to 0 and skips dragging.
        if (dy > 0 && view.translationY >= 0) {
            view.translationY = 0f
            return
        }

        with(getViewConfiguration(view)) {
            if (dx * dx + dy * dy > (scaledTouchSlop * touchSlopFactor) * (scaledTouchSlop * touchSlopFactor)) {
                machine.transition(DragState) {
                    if (view.translationY + dy > 0) {
                        view.translationY = 0f
                    } else {
                        view.translationY += dy
                    }
                }
            }
        }
    }
}
