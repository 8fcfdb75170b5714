/*
 * Fades views in and out with their ViewPropertyAnimator, treating a null receiver as a no-op that
 * returns null. Both fade functions first call resetView to drop any running animation and its
 * listeners, then make the view visible and animate alpha toward 1 or 0. When the fade ends,
 * onFadIn or onFadOut restores the view's state and runs the caller's endAction. A fade-out of a
 * view that is not visible skips the animation and only posts endAction.
 */
package com.vk.superapp.core.extensions

import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.Interpolator

fun View?.resetView(alpha: Float = 1f, translationY: Float = 0f) {
    if (this == null) return
    clearAnimation()
    setAlpha(alpha)
    this.translationY = translationY
    // Listeners are nulled before cancel, so an earlier fade's listener is not notified of this
    // cancellation.
    animate()
        .setListener(null)
        .setUpdateListener(null)
        .cancel()
}

/**
 * @param duration Animation duration
 * @param delay Animation start delay
 * @param endAction Runnable -is starting after animation finished
 * @param interpolator Animation interpolator
 */
fun View?.fadIn(
    duration: Long = 300L,
    delay: Long = 0L,
    endAction: Runnable? = null,
    interpolator: Interpolator? = null
): ViewPropertyAnimator? {
    if (this == null) return null

    // A visible view fades from its current alpha, e.g. 0.4 to 1. A hidden view starts from 0, so
    // it fades 0 to 1.
    resetView(
        alpha = if (this.getVisibility() == View.VISIBLE) alpha else 0f,
        translationY = translationY
    )
    setVisibility(View.VISIBLE)
    return this.animate()
        .withEndAction(Runnable { onFadIn(this, endAction) })
        .alpha(1f)
        .setDuration(duration)
        .apply {
            if (interpolator != null) {
                setInterpolator(interpolator)
            }
        }
        .setStartDelay(delay)
}

/**
 * @param duration Animation duration
 * @param delay Animation start delay
 * @param endAction Runnable is starting after animation finished
 * @param interpolator Animation interpolator
 */
fun View?.fadOut(
    duration: Long = 300L,
    delay: Long = 0L,
    endAction: Runnable? = null,
    interpolator: Interpolator? = null,
    gone: Boolean = false
): ViewPropertyAnimator? {
    if (this == null) return null

    // There is nothing to fade, so the alpha goes back to the default 1 and endAction is posted,
    // which makes it run after this call returns, as it would after an animation.
    if (getVisibility() != View.VISIBLE) {
        resetView(translationY = translationY)
        post(Runnable { endAction.runSafely() })
        return null
    }

    resetView(alpha = alpha, translationY = translationY)
    setVisibility(View.VISIBLE)
    return this.animate()
        .withEndAction(Runnable { onFadOut(endAction, this, gone) })
        .alpha(0f)
        .setDuration(duration)
        .apply {
            if (interpolator != null) {
                setInterpolator(interpolator)
            }
        }
        .setStartDelay(delay)
}

fun Runnable?.runSafely() {
    this?.run()
}

fun onFadOut(endAction: Runnable?, view: View, gone: Boolean) {
    endAction.runSafely()
    // The view is hidden first, then resetView sets its alpha back to 1. A later fadIn still
    // starts from 0, because the view is no longer VISIBLE.
    view.setVisibility(if (gone) View.GONE else View.INVISIBLE)
    view.resetView(translationY = view.translationY)
}

fun onFadIn(view: View, endAction: Runnable?) {
    // After the animation the view's alpha is 1, so this keeps it and only clears the animator's
    // listeners.
    view.resetView(view.alpha, view.translationY)
    endAction.runSafely()
}
