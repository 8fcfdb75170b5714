package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

/**
 * Resolves the [WebsocketTransport] for the socket close check from the locator.
 * Returns null when nothing is registered or the instance has another type.
 */
internal object CheckForSocketCloseWebsocketTransportLookup : () -> WebsocketTransport? {
    /**
     * Resolved on each call, so the socket close check sees the transport registered at that
     * moment.
     */
    override fun invoke(): WebsocketTransport? =
        LocatorContext.locator.resolveInstanceOrNull(WebsocketTransport::class)?.instance
            as? WebsocketTransport
}
