/*
 * Lets a floating view be swiped downward from where it sat when the touch began. Moves push
 * translationY down from startTranslationY but never above it. On release, the view either flies
 * 2.5 heights below that start or animates back to it.
 */
package com.vk.core.ui.floating_view.swipes.impl

import android.view.MotionEvent
import android.view.View
import unnamed.DragState
import unnamed.ResetState
import unnamed.SwipedState
import unnamed.VerticalSwipeStrategy

class VerticalBottomSwipeStrategy(
    onTouch: (MotionEvent) -> Unit,
    onRelease: (MotionEvent) -> Unit,
    onSwiped: (View) -> Unit,
    onDismiss: (View) -> Unit,
    dismissFactor: Float,
    touchSlopFactor: Float
) : VerticalSwipeStrategy(
    onTouch, onRelease, onSwiped, onDismiss, dismissFactor, touchSlopFactor
) {

    private fun getStartOffset(): Float = startTranslationY

    // Translation relative to the position at the start of the touch
    private fun getRelativeTranslationY(view: View): Float = view.translationY - startTranslationY

    override fun release(view: View, event: MotionEvent) {
        val height = view.measuredHeight

        velocityTracker?.apply {
            computeCurrentVelocity(1000)

            val translation = height * dismissFactor

            // Dismisses on a downward fling over 500 px/s or a drag beyond height * dismissFactor
            // below the start. With height 200, factor 0.25, start 100 and translationY 160, the
            // offset is 60 > 50, so the view animates to 100 + 500 = 600.
            if (yVelocity > 0 && Math.abs(yVelocity) > 500 && machine.tryTransition(SwipedState)) {
                reset(view, to = startTranslationY + Math.abs(height * 2.5f), isDismiss = true)
            } else if (view.translationY - startTranslationY > translation && machine.tryTransition(SwipedState)) {
                reset(view, to = startTranslationY + Math.abs(height * 2.5f), isDismiss = true)
            } else {
                machine.transition(ResetState) { reset(view, to = getStartOffset()) }
            }
            recycle()
        }

        view.parent?.requestDisallowInterceptTouchEvent(false)

        onRelease(event)
    }

    override fun move(view: View, event: MotionEvent) {
        val dx = event.x - touchStart.x
        val dy = event.y - touchStart.y

        // Movements are recorded before the slop test, so the release velocity also includes the
        // small motion inside the slop.
        velocityTracker?.addMovement(event)

        // An upward move while the view is at or above its start pins it to the start and skips
        // dragging.
        if (dy < 0 && getRelativeTranslationY(view) <= 0) {
            view.translationY = startTranslationY
            return
        }

        with(getViewConfiguration(view)) {
            if (dx * dx + dy * dy > (scaledTouchSlop * touchSlopFactor) * (scaledTouchSlop * touchSlopFactor)) {
                machine.transition(DragState) {
                    // A drag that would cross above the start is clamped back onto it.
                    if (getRelativeTranslationY(view) + dy < 0) {
                        view.translationY = getStartOffset()
                    } else {
                        view.translationY += dy
                    }
                }
            }
        }
    }
}
