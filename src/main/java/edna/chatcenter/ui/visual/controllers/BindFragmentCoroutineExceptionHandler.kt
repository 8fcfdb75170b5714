/*
 * Logs any uncaught exception from a coroutine that carries this element in its context; the
 * caller supplies the key.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.logger.LoggerEdna
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** CoroutineExceptionHandler that logs any error raised while binding the fragment. */
internal class BindFragmentCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Logs at error level and swallows the exception; nothing else is notified.
        LoggerEdna.error("Error when bin fragment", exception)
    }
}
