/*
 * Resolves the WebsocketTransport from the service locator as a provider function, yielding null
 * when the lookup gives nothing or the instance is not a WebsocketTransport.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

object FilePickWebsocketTransportResolver : () -> WebsocketTransport? {
    override fun invoke(): WebsocketTransport? =
        LocatorContext.locator.resolveInstanceOrNull(WebsocketTransport::class)?.instance as? WebsocketTransport
}
