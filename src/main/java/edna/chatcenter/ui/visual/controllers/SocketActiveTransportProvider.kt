/*
 * Looks up WebsocketTransport optionally, resolving it on every invocation.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

/**
 * Nullable-вариант: транспорта может не быть в сервис-локаторе.
 */
internal object SocketActiveTransportProvider : () -> WebsocketTransport? {
    /**
     * Null when nothing is registered or the instance is not a WebsocketTransport.
     */
    override fun invoke(): WebsocketTransport? =
        LocatorContext.locator.resolveInstanceOrNull(WebsocketTransport::class)?.instance as? WebsocketTransport
}
