/*
 * Limits navigation clicks: a click runs the action only if at least one second has passed since
 * the last accepted tap and navigation has been re-enabled by an ON_RESUME. The enabled flag lives
 * in the companion, so it is shared by every instance, and one accepted click blocks all listeners
 * until a resume.
 */
package ru.lorrevio.client.navigation

import android.os.SystemClock
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Обертка для кликов по навигации, которая пропускает только 1 нажатие до следующего ON_RESUME
 */
class NavigationClickListener(
    private val doOnClick: (View?) -> Unit
) : View.OnClickListener, LifecycleObserver {
    companion object {
        /**
         * Shared by every listener instance, so a single tap anywhere disables all of them.
         */
        private var enabled: Boolean = true
    }

    private var lastClickTime: Long = 0
    private val clickIntervalMs = 1_000L

    override fun onClick(v: View?) {
        // For example, a click at 5000 ms runs the action, and a click at 5400 ms is dropped here
        // without moving lastClickTime.
        if (SystemClock.elapsedRealtime() - lastClickTime < clickIntervalMs) {
            return
        }
        if (enabled) {
            doOnClick(v)
            enabled = false
        }

        // Updated even when the click was disabled, so the one-second window also starts from
        // ignored taps.
        lastClickTime = SystemClock.elapsedRealtime()
    }

    /**
     * Runs only when the listener has been added as an observer of a lifecycle; otherwise enabled
     * stays false after the first click.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun reset() {
        enabled = true
    }
}
