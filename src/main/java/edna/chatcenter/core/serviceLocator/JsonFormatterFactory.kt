package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.formatters.JsonFormatter

/**
 * Фабрика для создания экземпляра класса [JsonFormatter].
 */
internal object JsonFormatterFactory : () -> JsonFormatter {

    /**
     * Has no dependencies, so each call returns a new, separate instance.
     */
    override fun invoke(): JsonFormatter {
        return JsonFormatter()
    }
}
