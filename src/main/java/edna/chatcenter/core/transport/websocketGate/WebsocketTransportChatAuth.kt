/*
 * Returns the registered ChatAuth, or null when the lookup yields nothing or an instance of
 * another type.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatAuth
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object WebsocketTransportChatAuth : () -> ChatAuth? {
    override fun invoke() = LocatorContext.locator.resolveInstanceOrNull(ChatAuth::class)?.instance as? ChatAuth
}
