/*
 * Builds a horizontal row of three dots that fade in and out in a staggered wave. Each
 * DotViewHolder adds its dot to the shared LinearLayout when it is built and owns one looping
 * alpha animator. start and stop pass on to every holder. show only places the row, and the fading
 * runs between start and stop.
 */
package ru.lorrevio.client.ui.widget.progress.delegate

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import ru.lorrevio.client.R
import ru.lorrevio.client.v2.view.dpToPx

class DotsAnimationDelegate(private val context: Context) : IProgressAnimationDelegate {

    private val holders = ArrayList<DotViewHolder>()

    private val container = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
    }

    private val dotSize = dpToPx(4)
    private val dotMargin = dpToPx(1)

    /**
     * Read by init and by every holder for margins and delays. The holders are built once, with
     * the value this field has at construction.
     */
    private var dotCount = 3

    init {
        for (index in 0 until dotCount) {
            holders.add(DotViewHolder(context, container, index))
        }
    }

    override fun stop() {
        for (holder in holders) {
            holder.stop()
        }
    }

    override fun start() {
        for (holder in holders) {
            holder.start()
        }
    }

    override fun show(container: ViewGroup) {
        container.apply {
            // Views already in the target container are removed before the row is added.
            removeAllViews()
            addView(this@DotsAnimationDelegate.container)
        }
    }

    private inner class DotViewHolder(context: Context, container: LinearLayout, index: Int) {
        private val view: View = View(context).apply {
            this.setBackgroundResource(R.drawable.circle_progress_dot_background)
            // addView without params gives the dot LinearLayout.LayoutParams, which the cast below
            // then resizes.
            container.addView(this)
            (layoutParams as? LinearLayout.LayoutParams)?.apply {
                width = dotSize
                height = dotSize
                // Only the last dot has no right margin. With three dots, indexes 0 and 1 get
                // dotMargin and index 2 gets none.
                if (index != dotCount - 1) {
                    setMargins(0, 0, dotMargin, 0)
                }
            }
        }

        private var animator: ValueAnimator? = null
        /**
         * Stagger per dot: 700 / 3 is 233 in Long division, so the delays are 0, 233 and 466 ms.
         */
        private val startDelay = 700L / dotCount * index

        fun start() {
            // Cancels any running animator first, so repeated start calls do not stack animators
            // on the same view.
            stop()

            view.alpha = 0f
            animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 700
                // REVERSE with INFINITE repeat takes alpha from 0 to 1 over 700 ms and back,
                // endlessly. The start delay applies only before the first pass, so the offsets
                // between dots persist.
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                startDelay = this@DotViewHolder.startDelay
                addUpdateListener {
                    // Falls back to fully transparent if the animated value is not a Float.
                    view.alpha = it.animatedValue as? Float ?: 0f
                }
            }.also {
                it.start()
            }
        }

        fun stop() {
            animator?.cancel()
            animator = null
        }

    }

    companion object
}
