/*
 * Looks up the transport optionally: ConfigLoadedHandler reads it through a lazy delegate and
 * skips device registration when it is null.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

/**
 * Nullable-вариант провайдера транспорта для [ConfigLoadedHandler].
 */
internal object LoadConfigNextStepTransportProvider : () -> WebsocketTransport? {
    /**
     * Null for a missing registration or a non-WebsocketTransport instance.
     */
    override fun invoke(): WebsocketTransport? =
        LocatorContext.locator.resolveInstanceOrNull(WebsocketTransport::class)?.instance as? WebsocketTransport
}
