package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.transport.HistoryParser

/**
 * Фабрика для создания экземпляра класса [HistoryParser].
 */
internal object HistoryParserFactory : () -> HistoryParser{

    /**
     * Has no dependencies; each call creates a new parser.
     */
    override fun invoke(): HistoryParser {
        return HistoryParser()
    }
}
