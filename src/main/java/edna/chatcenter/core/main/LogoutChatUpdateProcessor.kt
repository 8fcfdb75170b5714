/*
 * Fetches the ChatUpdateProcessor from the shared locator through the non-null lookup, and the
 * hard cast throws if another type is resolved.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object LogoutChatUpdateProcessor : () -> ChatUpdateProcessor {
    override fun invoke(): ChatUpdateProcessor =
        LocatorContext.locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
}
