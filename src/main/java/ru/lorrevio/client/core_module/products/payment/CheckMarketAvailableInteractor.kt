package ru.lorrevio.client.core_module.products.payment

open class CheckMarketAvailableInteractor {
    /**
     * Перечисление возможных результатов проверки доступности платежной площадки
     */
    enum class MarketCheckResult {
        /**
         * Платежная площадка доступна
         */
        AVAILABLE,

        /**
         * Платежная площадка недоступна
         */
        UNAVAILABLE,

        /**
         * При проверке доступности возникли ошибки
         */
        CHECKING_ERROR,

        /**
         * Доступность не определена
         */
        UNDEFINED
    }

    /**
     * Проверить доступность платежной системы для пользователя
     */
    open fun checkAvailability(callback: (MarketCheckResult) -> Unit) {
        // Every call throws; a subclass has to override this to get a result through the callback.
        throw NullPointerException()
    }
}
