package ru.lorrevio.client.util

import android.view.View
import kotlinx.coroutines.Job

/**
 * Runs [block] on the view's thread after [delayMs]. The returned job is done once the block has
 * run; cancelling it before then removes the pending run.
 */
fun delayOnView(view: View, delayMs: Long, block: () -> Unit): Job {
    val job = Job()
    val action = Runnable {
        if (job.isActive) {
            job.complete()
            block()
        }
    }
    job.invokeOnCompletion { cause -> if (cause != null) view.removeCallbacks(action) }
    view.postDelayed(action, delayMs)
    return job
}

@JvmName("delayOnThisView")
fun View.delayOnView(delayMs: Long, block: () -> Unit): Job = delayOnView(this, delayMs, block)
