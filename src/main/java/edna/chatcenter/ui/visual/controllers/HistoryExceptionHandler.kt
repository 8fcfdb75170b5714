/*
 * Coroutine exception handler for history loading that forwards any uncaught failure, together
 * with the loading callback, to handleHistoryLoadFailure.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.transport.HistoryLoader
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class HistoryExceptionHandler(
    private val controller: ChatController,
    private val callback: HistoryLoader.HistoryLoadingCallback?,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // handleException cannot suspend, so a new Main-dispatcher scope runs the suspending
        // failure handler, which updates fragment views.
        CoroutineScope(Dispatchers.Main).launch {
            controller.handleHistoryLoadFailure(exception, callback)
        }
    }
}
