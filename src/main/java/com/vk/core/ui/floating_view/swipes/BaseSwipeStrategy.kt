/*
 * Drives a swipe gesture for a floating view. press records the touch origin and starting
 * translationY, opens a fresh VelocityTracker and stops the parent from intercepting. Subclasses
 * then handle move and release, and reset animates the translation to a target over the subclass's
 * duration. The shared machine carries the gesture state: reset's end listener reports onSwiped
 * while the machine is in SwipedState, moves it to IdleState, and then calls onDismiss for
 * dismissing animations.
 */
package com.vk.core.ui.floating_view.swipes

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.PointF
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import com.vk.core.ui.floating_view.swipes.machine.Machine
import unnamed.IBaseSwipeStrategy
import unnamed.IdleState
import unnamed.SwipeInterpolator
import unnamed.SwipedState

abstract class BaseSwipeStrategy(
    private val onTouch: (MotionEvent) -> Unit,
    val onRelease: (MotionEvent) -> Unit,
    val onSwiped: (View) -> Unit,
    val onDismiss: (View) -> Unit,
    val dismissFactor: Float,
    val touchSlopFactor: Float
) : IBaseSwipeStrategy {

    abstract val duration: Long

    var touchStart: PointF = PointF(0f, 0f)
        private set

    var startTranslationY: Float = 0f
        private set

    val machine: Machine = Machine()

    var velocityTracker: VelocityTracker? = null
        private set

    private var viewConfiguration: ViewConfiguration? = null

    /**
     * Fetches the ViewConfiguration from the first view's context and reuses it on every later
     * call, including calls for other views.
     */
    fun getViewConfiguration(view: View): ViewConfiguration {
        if (viewConfiguration == null) {
            viewConfiguration = ViewConfiguration.get(view.context)
        }
        return viewConfiguration!!
    }

    override fun press(view: View, event: MotionEvent) {
        // A new tracker is made on each press; the release handlers read its velocity and then
        // recycle it.
        velocityTracker = VelocityTracker.obtain()
        touchStart.x = event.x
        touchStart.y = event.y
        startTranslationY = view.translationY
        view.parent?.requestDisallowInterceptTouchEvent(true)

        onTouch(event)
    }

    fun reset(
        view: View,
        to: Float = 0f,
        isDismiss: Boolean = false
    ) {
        ValueAnimator.ofFloat(getTranslation(view), to).apply {
            duration = this@BaseSwipeStrategy.duration
            addUpdateListener {
                updateView(view, it)
            }
            interpolator = SwipeInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // This check comes before the transition to IdleState, so it runs while the
                    // machine can still be in SwipedState; onDismiss comes last, after the move to
                    // idle.
                    machine.ifInState(SwipedState) { onSwiped(view) }
                    machine.tryTransition(IdleState)
                    if (isDismiss) onDismiss(view)
                }
            })
        }.start()
    }

    abstract fun getTranslation(view: View): Float

    abstract fun updateView(view: View, animator: ValueAnimator)
}
