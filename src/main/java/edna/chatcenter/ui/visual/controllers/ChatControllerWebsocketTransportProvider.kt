/*
 * Fetches the WebsocketTransport from the service locator, giving null when none is registered or
 * the instance has another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

internal object ChatControllerWebsocketTransportProvider : () -> WebsocketTransport? {

    override fun invoke(): WebsocketTransport? {
        return LocatorContext.locator
            .resolveInstanceOrNull(WebsocketTransport::class)
            ?.instance as? WebsocketTransport
    }
}
