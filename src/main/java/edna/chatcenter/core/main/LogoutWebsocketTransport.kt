/*
 * Fetches the WebsocketTransport through the nullable lookup, returning null when nothing resolves
 * or the instance is of another type.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

object LogoutWebsocketTransport : () -> WebsocketTransport? {
    override fun invoke(): WebsocketTransport? =
        LocatorContext.locator.resolveInstanceOrNull(WebsocketTransport::class)?.instance as? WebsocketTransport
}
