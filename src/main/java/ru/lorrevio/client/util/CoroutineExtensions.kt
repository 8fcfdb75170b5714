/*
 * Helpers that run a block after a delay on a coroutine. One is tied to the lifecycle owner found
 * in the view's tree; the other runs on the main scope of a Scopes instance.
 */
package ru.lorrevio.client.util

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.utils.Scopes

/**
 * Отложенный вызов
 */
fun View.delayOn(
    durationInMillis: Long = 0,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: () -> Unit
): Job? {
    // If the view tree has no lifecycle owner, no coroutine is launched, null is returned and the
    // block never runs. Otherwise the job is cancelled when that lifecycle is destroyed, so the
    // block may never run.
    return findViewTreeLifecycleOwner()?.let { lifecycleOwner ->
        lifecycleOwner.lifecycle
            .coroutineScope
            .launch(dispatcher) {
                // With the default 0, delay returns at once, but the block still runs inside the
                // launched coroutine after dispatch, not inline in the caller.
                delay(durationInMillis)
                block()
            }
    }
}

fun Scopes.delayOnScope(
    durationInMillis: Long,
    block: () -> Unit
): Job {
    // The block runs in a coroutine launched on mainScope, so cancelling that scope or the
    // returned Job before the delay ends skips the block.
    return mainScope.launch {
        delay(durationInMillis)
        block()
    }
}
