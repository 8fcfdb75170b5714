/*
 * Runs the resend countdown for the code-entry screen on a Handler. The timer starts on ON_CREATE
 * and stops on ON_DESTROY. Each one-second tick tells the view how many seconds are left; when the
 * count ends, the view is told that resending is allowed. The running flag makes startTimer a
 * no-op while a countdown is active, and elapsedSeconds counts the ticks posted so far.
 */
package ru.lorrevio.client.v3.mvp.restore.presenter

import android.os.Handler
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import unnamed.Logger
import unnamed.RestorePasswordCodeFragmentContract
import unnamed.RestorePasswordCodeView

class RestorePasswordCodeFragmentPresenter(view: RestorePasswordCodeView) :
    BaseLifecyclePresenter<RestorePasswordCodeView>(view), RestorePasswordCodeFragmentContract {

    companion object {
        private val TAG = RestorePasswordCodeFragmentPresenter::class.java.simpleName
    }

    private var running: Boolean = false
    private var elapsedSeconds: Int = 0

    private val handler = Handler(Logger.looperOf(this))

    // Ежесекундный обратный отсчёт от 30 до 0
    private val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Trace: the tick at elapsedSeconds 0 shows 30, and the tick at 29 shows 1. The tick
            // at 30 takes the else branch, enabling resend with 0 about thirty seconds after
            // start. If stopTimer cleared running first, a tick that is still queued also goes to
            // the else branch.
            if (elapsedSeconds < 30 && running) {
                view.updateResendTimer(
                    false,
                    30 - elapsedSeconds
                )
                elapsedSeconds++
                handler.postDelayed(this, 1000)
            } else {
                view.updateResendTimer(true, 0)
                stopTimer()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        startTimer()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        stopTimer()
    }

    override fun startTimer() {
        // Restarting is possible only after stopTimer has cleared running; a restart resets the
        // count to 0 and ticks at once.
        if (!running) {
            running = true
            elapsedSeconds = 0
            handler.post(countdownRunnable)
        }
    }

    private fun stopTimer() {
        if (running) {
            running = false
            // Removes any queued tick so that no more view updates occur after destroy.
            handler.removeCallbacks(countdownRunnable)
        }
    }

}
