package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

/**
 * Resolves the [WebsocketTransport] for chat activation from the locator.
 * Returns null when nothing is registered or the instance has another type.
 */
internal object ActivateChatWebsocketTransportLookup :
    () -> WebsocketTransport? {
    /**
     * The lookup runs on every call, so a transport registered after this object is created is
     * still found.
     */
    override fun invoke(): WebsocketTransport? =
        LocatorContext.locator.resolveInstanceOrNull(WebsocketTransport::class)
            ?.instance as? WebsocketTransport
}
