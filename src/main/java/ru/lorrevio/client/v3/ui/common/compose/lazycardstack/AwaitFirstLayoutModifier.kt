package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Lets the card stack state wait until the stack has been laid out once; after the first layout
 * [awaitLayout] returns at once.
 */
internal class AwaitFirstLayoutModifier : OnGloballyPositionedModifier {
    private var wasPositioned = false
    private var continuation: Continuation<Unit>? = null

    suspend fun awaitLayout() {
        if (!wasPositioned) {
            // A newer waiter takes the slot; the one it replaces is released rather than left
            // suspended.
            val oldContinuation = continuation
            suspendCoroutine<Unit> { continuation = it }
            oldContinuation?.resume(Unit)
        }
    }

    override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
        if (!wasPositioned) {
            wasPositioned = true
            continuation?.resume(Unit)
            continuation = null
        }
    }
}
