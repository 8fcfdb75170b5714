/*
 * Forwards animator lifecycle events to a ripple layout: start and each repeat call hideWaves,
 * while end and cancel call showWaves.
 */
package ru.lorrevio.client.v3.ui.widgets

import android.animation.Animator

class RippleAnimatorListener : Animator.AnimatorListener {

    /**
     * Must be assigned before the animator starts, otherwise the first callback throws
     * UninitializedPropertyAccessException.
     */
    lateinit var layout: RippleAnimationLayout

    override fun onAnimationRepeat(animation: Animator) {
        layout.hideWaves()
    }

    override fun onAnimationEnd(animation: Animator) {
        layout.showWaves()
    }

    override fun onAnimationCancel(animation: Animator) {
        layout.showWaves()
    }

    override fun onAnimationStart(animation: Animator) {
        layout.hideWaves()
    }

}
