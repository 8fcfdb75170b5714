package ru.lorrevio.client.core_module.products.payment

import android.os.Bundle
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.sales.PaymentRequestParams
import unnamed.Logger

/**
 * Base payment provider for orders.
 */
abstract class BaseOrderPaymentProvider(
        val orderId: String,
        val paymentType: String,
        val serviceId: String,
        val productVolume: Long,
        // Для тестирования
        val tests: List<TestCase> = emptyList()
) {

    /**
     * A purchase the store holds, known by the store's own order id.
     */
    interface INativePurchase {
        val storeOrderId: String
    }

    /**
     * Callbacks interface.
     */
    interface PayCallback {
        /**
         * Залоггировали все покупки, загрузили покупки продуктов и их восстановили
         */
        fun onPurchasesHandled(
                handledPurchases: List<Any>,
                unhandledPurchases: List<Any>

        ): Boolean /* Продолжаем оплату */


        /**
         * При покупке вернулись данные, необходимые для оплаты счета в бекенде
         */
        fun onPurchased(payload: PurchasePayload?)

        /**
         * Нечего покупать - оплата завершена
         */
        fun onPaymentCompleted()

        /**
         * При покупке возникли нештатные ситуации, нет возможности продолжить
         * выполнить оплату
         * @param issue тип проблемы
         */
        fun onPaymentIssue(issue: PaymentIssue)
    }

    /**
     * Колбэк для выполнения финализации ордера
     */
    interface FinalizeCallback {
        /**
         * Ордер был погашен
         */
        fun onFinalized()

        /**
         * Возникла ошибка при погашении ордера
         */
        fun onFinalizeFailed()
    }


    /**
     * Описание покупки, которая завершилась удачей.
     * Дополнительные данные для запроса на погашение счета
     */
    class PurchasePayload(
            val paymentType: String,
            val price: String,
            val priceValue: Double,
            val currency: String,
            val volume: Long,
            val purchaseDetailsJson: String,
            val purchaseSignature: String
    ) {

        /**
         * Example: price "199", currency "RUB", volume 3 gives "PurchasePayload with 199RUB of
         * 3.".
         */
        override fun toString() =
            "PurchasePayload with $price$currency of $volume."

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchasePayload) return false

            if (paymentType != other.paymentType) return false
            if (price != other.price) return false
            // compareTo keeps equals consistent with the Double hashCode below, so NaN equals NaN
            // and 0.0 differs from -0.0.
            if (priceValue.compareTo(other.priceValue) != 0) return false
            if (currency != other.currency) return false
            if (volume != other.volume) return false
            if (purchaseDetailsJson != other.purchaseDetailsJson) return false
            if (purchaseSignature != other.purchaseSignature) return false

            return true
        }

        /**
         * Uses every field compared in equals, so equal payloads always hash alike.
         */
        override fun hashCode(): Int {
            var result = paymentType.hashCode()
            result = 31 * result + price.hashCode()
            result = 31 * result + priceValue.hashCode()
            result = 31 * result + currency.hashCode()
            result = 31 * result + volume.hashCode()
            result = 31 * result + purchaseDetailsJson.hashCode()
            result = 31 * result + purchaseSignature.hashCode()
            return result
        }
    }

    /**
     * Uses the runtime subclass name, so each provider logs under its own tag.
     */
    open val tag: String
        get() = "[Billing] " + javaClass.simpleName

    /**
     * Инициировать процесс оплаты того ордера, к которому
     * привязан данный провайдер
     */
    abstract fun payOrder(callback: PayCallback)

    /**
     * Метод для восстановление процесса оплаты конкретного ордера после
     * закрытия\открытия приложения.
     * Сохраняем минимальную информацию, необходимую для восстановления:
     * идентификатор ордера и market-id продукта.
     *
     * @param bundle сохраненное ранее состояние для работы с процессом покупки на момент перехода на нативный платежный метод
     */
    abstract fun restorePurchase(bundle: Bundle, callback: PayCallback)

    /**
     * Save current state to the Bundle. Used for restoring order purchase
     */
    abstract fun saveState(): Bundle?

    /**
     * Инициировать запрос на завершение ордера
     */
    abstract fun finalizeOrder(callback: FinalizeCallback)

    /**
     * Build purchase payload.
     */
    fun buildPayload(): PurchasePayload {
        // Price and currency come from productVolume and paymentType, and details and signature
        // are empty; for volume 5 and type "x" price is "5", priceValue 5.0, currency "x".
        return PurchasePayload(paymentType, productVolume.toString(), productVolume.toDouble(), paymentType, productVolume, "", "")
    }

    protected abstract fun createRequestParams(): PaymentRequestParams?

    /**
     * The request params for providing the paid service, built anew on each read.
     */
    val paymentRequestParams: PaymentRequestParams?
        get() = createRequestParams()

    /**
     * Logging methods with the provider tag.
     */
    fun logInfo(logString: String) {
        Logger.info(tag, logString)
    }

    fun logDebug(logString: String) {
        Logger.debug(tag, logString)
    }

    fun logIllegalState(logString: String) {
        // Wraps the text in an exception so the error log carries a stack trace.
        Logger.error(tag, IllegalStateException(logString))
    }

    fun logException(throwable: Throwable) {
        Logger.error(tag, throwable)
    }

    /**
     * Проблемы, возникающие при оплате
     */
    enum class PaymentIssue {
        UNKNOWN,
        VENDOR_CONNECTION_ISSUE,
        VENDOR_INVALID_STATE,
        VENDOR_INVENTORY_ERROR,
        VENDOR_UNSUPPORTED,
        VENDOR_INVALID_PAYMENT,
        ORDER_DB_INVALID_STATE,
        VENDOR_PAYMENT_UNAVAILABLE,
        VENDOR_PENDING_PURCHASE
    }

    /**
     * No state here to clear; subclasses override to reset their own.
     */
    open fun reset() {
        // Empty
    }

    override fun toString(): String {
        return "Order case for orderId='$orderId' of product '$serviceId' [$productVolume]"
    }

    /**
     * Тест-кейсы для формирование ошибки процесса биллинга
     */
    enum class TestCase {
        /**
         * Рынок недоступен
         */
        MARKET_UNAVAILABLE,

        /**
         * Использовать уже оплаченный продукт, с которым не было оказано услуги
         */
        PAYED_NOT_PROVIDED,

        /**
         * Продукт оплачен, услуга оказана, но еще не отправлен отчет о погашении.
         */
        PROVIDED_NOT_REPORTED,

        /**
         * Очистить все ордера перед оплатой
         */
        FORCE_ORDERS_DROP,

        /**
         * Проверка ошибочного запроса на сброс счета
         */
        NOT_COMPENSATED,

        /**
         * Сброс счета в совершен, но не залогирован
         */
        COMPENSATED_NOT_REPORTED,

        /**
         * После покупки на уровне магазина ордер не был создан в нашем репо
         */
        ORDER_PLACE_ERROR,

        FORCE_CONSUME,

        NOT_CONSUMED,

        /**
         * Ошибка при загрузке деталей продукта-рынка
         */
        MARKET_DETAILS_ERROR,
        /**
         * Разорвать соединение со стором
         */
        MARKET_DISCONNECT
    }
}
