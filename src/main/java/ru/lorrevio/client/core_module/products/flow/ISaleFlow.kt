package ru.lorrevio.client.core_module.products.flow

import androidx.lifecycle.LiveData
import androidx.savedstate.SavedStateRegistryOwner
import ru.lorrevio.client.core_module.products.showcase.IOrderPayload
import ru.lorrevio.client.core_module.products.showcase.IProduct

/**
 * Product and Payload are fixed per flow, so one flow instance buys only its own product kind.
 */
interface ISaleFlow<Product: IProduct, Payload: IOrderPayload> {

    enum class PurchaseStatus {
        /**
         * Процесс покупки в работе
         */
        PURCHASING,

        /**
         * Продукт куплен
         */
        SUCCEED,

        /**
         * Процесс покупки был отменен пользователем
         */
        CANCELLED,

        /**
         * Status for a purchase made with advancedPayment, where payment follows the service.
         */
        ADVANCED,

        /**
         * Во время покупки возникла ошибка
         */
        ERROR
    }

    /**
     * Типы возможных ошибок во время покупки
     */
    enum class ErrorType {
        /**
         * Used when the failure fits no other type.
         */
        UNKNOWN,

        /**
         * Состояние ордера или процесса не позволяет выполнить действие
         */
        INVALID_STATE,

        /**
         * Another purchase is already running when this one is requested.
         */
        CONCURRENT_PURCHASE,

        /**
         * Ошибка на момент запроса на оплату счета
         */
        PLACE_ORDER,

        /**
         * Сервис платежных сервисов недоступен
         */
        MARKET_CONNECTION,

        /**
         * Возникли ошибки между платежным сервисом и биллингом в момент попытки погасить счет
         */
        PAYMENT_INVALID,

        /**
         * Возникли ошибки с заказом при работе с биллингом
         */
        REQUEST_PAYMENT,

        /**
         * При отметке выполнения платежа возникла ошибка
         */
        FINALIZE_ERROR,

        /**
         * При активации рынка и получении деталей от рынка возникла ошибка
         */
        MARKET_UNAVAILABLE,

        /**
         * Услуга недоступна для этого пользователя
         */
        SERVICE_FORBIDDEN,

        /**
         * На момент покупки находится неоплаченный ордер с другим продуктом
         */
        PENDING_PURCHASE
    }

    /**
     * Привязка к владельцу сохраняемого состояния
     */
    fun bindWithView(stateRegistryOwner: SavedStateRegistryOwner)

    /**
     * Запрос покупки продукта.
     * @param product продукт с описанием покупки (id, тип, метод оплаты)
     * @param payload дополнительные данные со страницы вызова покупки
     * @param advancedPayment продукт оплачивается после погашения услуги
     */
    fun purchase(
            product: Product,
            payload: Payload,
            isRawProduct: Boolean,
            advancedPayment: Boolean = false
    )

    /**
     * Статус состояния покупки
     */
    val purchaseStatus: LiveData<PurchaseStatus>

    /**
     * Тип ошибки во время выполнения покупки. Имеет значение,
     * если purchaseStatus = PurchaseStatus.ERROR
     */
    val purchaseError: ErrorType

    /**
     * Whether an interrupted purchase was found and restored after the flow was bound
     */
    val restoredPurchase: LiveData<Boolean>
}
