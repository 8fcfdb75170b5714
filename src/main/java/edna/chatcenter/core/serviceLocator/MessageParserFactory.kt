package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.transport.MessageParser

/**
 * Фабрика для создания экземпляра класса [MessageParser].
 */
internal object MessageParserFactory : () -> MessageParser {

    /**
     * Has no dependencies; each call creates a new parser.
     */
    override fun invoke(): MessageParser {
        return MessageParser()
    }
}
