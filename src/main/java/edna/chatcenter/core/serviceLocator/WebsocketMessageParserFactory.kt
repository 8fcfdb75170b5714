/*
 * Builds a WebsocketMessageParser that wraps a MessageParser. The MessageParser is obtained from
 * the global locator first, and from this module's declaration registry if that lookup throws.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.transport.MessageParser
import edna.chatcenter.core.transport.websocketGate.WebsocketMessageParser

/**
 * Фабрика для создания экземпляра класса [WebsocketMessageParser].
 */
internal class WebsocketMessageParserFactory(private val module: LocatorModule) : () -> WebsocketMessageParser {

    override fun invoke(): WebsocketMessageParser {
        return WebsocketMessageParser(
            messageParser = try {
                LocatorContext
                    .locator
                    .resolveInstance(MessageParser::class)
                    .instance as MessageParser
            } catch (e: Exception) {
                // The registry must hold a MessageParser entry. Otherwise the safe call yields
                // null, the cast to the non-null MessageParser throws, and no
                // WebsocketMessageParser is created.
                module.declarationRegistry[MessageParser::class]?.invoke() as MessageParser
            }
        )
    }
}
