/*
 * Fetches the WebsocketTransport from the shared locator through the non-null lookup, and a
 * resolved instance of another type fails the hard cast.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

object AuthorizeWebsocketTransport : () -> WebsocketTransport {
    override fun invoke(): WebsocketTransport =
        LocatorContext.locator.resolveInstance(WebsocketTransport::class).instance as WebsocketTransport
}
