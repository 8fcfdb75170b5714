/*
 * Fetches the ChatUpdateProcessor through the locator at call time, so the holder of this function
 * keeps no direct reference to it.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object WebsocketTransportChatUpdateProcessor : () -> ChatUpdateProcessor {
    override fun invoke() =
        LocatorContext.locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
}
