/*
 * Fetches the WebsocketTransport from the service locator on each call; null comes back when the
 * locator returns nothing or the instance is not a WebsocketTransport.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

object OnRetryInitChatWebsocketLookup : () -> WebsocketTransport? {
    override fun invoke(): WebsocketTransport? {
        return LocatorContext.locator.resolveInstanceOrNull(WebsocketTransport::class)?.instance as? WebsocketTransport
    }
}
