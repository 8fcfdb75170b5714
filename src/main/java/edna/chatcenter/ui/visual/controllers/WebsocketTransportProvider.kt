/*
 * Fetches the WebsocketTransport from the service locator, or returns null when none is available.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

fun WebsocketTransportProvider(): WebsocketTransport? {
    // If resolveInstanceOrNull gives null or the instance is not a WebsocketTransport, null comes
    // back instead of an exception.
    return LocatorContext.locator.resolveInstanceOrNull(WebsocketTransport::class)?.instance as? WebsocketTransport
}
