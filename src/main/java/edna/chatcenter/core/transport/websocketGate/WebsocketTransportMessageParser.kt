/*
 * Provides the WebsocketMessageParser from the locator and looks it up anew whenever this function
 * is called.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object WebsocketTransportMessageParser : () -> WebsocketMessageParser {
    override fun invoke() =
        LocatorContext.locator.resolveInstance(WebsocketMessageParser::class).instance as WebsocketMessageParser
}
