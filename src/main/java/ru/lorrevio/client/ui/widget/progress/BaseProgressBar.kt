/*
 * Delays showing a progress indicator. A VISIBLE request waits SHOW_DELAY_MS before the view
 * appears and startAnimation runs. Any other visibility cancels the pending show and calls
 * stopAnimation at once. Requests made while detached are remembered in showOnAttach and replayed
 * by onAttachedToWindow.
 */
package ru.lorrevio.client.ui.widget.progress

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import kotlinx.coroutines.Job
import ru.lorrevio.client.util.delayOnView

abstract class BaseProgressBar @JvmOverloads constructor(context: Context,
                                                         attrs: AttributeSet? = null,
                                                         defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private var showJob: Job? = null
    private var showScheduled = false
    private var showOnAttach = false
    /**
     * Every hide sets this, so a delayed show that is already running does nothing if the hide
     * came first.
     */
    private var hideRequested = false

    private fun showAfterDelay() {
        showScheduled = false

        if (!hideRequested) {
            super.setVisibility(View.VISIBLE)

            startAnimation()
        }
    }

    @Synchronized
    fun scheduleShow() {
        hideRequested = false

        if (!showScheduled) {
            showJob = delayOnView(this, SHOW_DELAY_MS) { showAfterDelay() }

            showScheduled = true
        } else {
            // A repeat request while a show is pending makes the view visible now, and the pending
            // job still starts the animation later.
            super.setVisibility(View.VISIBLE)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Restarts the animation stopped by onDetachedFromWindow when the view is still visible on
        // reattach.
        if (visibility == View.VISIBLE) {
            startAnimation()
        } else if (showOnAttach) {
            scheduleShow()
            showOnAttach = false
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        stopAnimation()
    }

    override fun setVisibility(visibility: Int) {
        // Showing is delayed, and postponed until the view is attached
        if (visibility == View.VISIBLE) {
            if (visibility == getVisibility()) return
            if (ViewCompat.isAttachedToWindow(this)) {
                scheduleShow()
            } else {
                showOnAttach = true
            }
            return
        }

        showOnAttach = false
        hideRequested = true

        // Example: VISIBLE at 0 ms and GONE at 200 ms cancels the 400 ms show, so the view never
        // appears.
        showJob?.cancel()

        showScheduled = false

        stopAnimation()
        super.setVisibility(visibility)
    }

    abstract fun startAnimation()

    abstract fun stopAnimation()

    companion object {
        private const val SHOW_DELAY_MS = 400L
    }
}
