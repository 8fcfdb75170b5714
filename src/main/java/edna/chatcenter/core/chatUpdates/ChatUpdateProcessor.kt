/*
 * Sends a throwable to the registered ChatUpdateProcessor's client flow; if none is registered,
 * the throwable is silently dropped.
 */
package edna.chatcenter.core.chatUpdates

import edna.chatcenter.core.serviceLocator.core.LocatorContext

fun postExceptionToClientFlow(throwable: Throwable) {
    (LocatorContext.locator.resolveInstanceOrNull(ChatUpdateProcessor::class)
        ?.instance as? ChatUpdateProcessor)?.postExceptionToClientFlow(
            throwable
        )
}
