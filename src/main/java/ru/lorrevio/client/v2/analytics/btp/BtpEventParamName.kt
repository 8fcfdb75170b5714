package ru.lorrevio.client.v2.analytics.btp

/**
 * Названия параметров BTP-события.
 */
class BtpEventParamName {
    /**
     * The values must match the keys checked in BtpStatEvent.addParameter, or it logs a fatal
     * error.
     */
    companion object {
        /**
         * Название сервиса, для которого отсылаем событие.
         */
        const val SERVICE_NAME = "service"
        /**
         * Операция, к которой относится событие.
         */
        const val OPERATION = "operation"
        /**
         * Контекст события.
         */
        const val CONTEXT = "context"
    }
}
