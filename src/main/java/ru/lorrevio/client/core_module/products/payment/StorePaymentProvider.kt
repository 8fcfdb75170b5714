package ru.lorrevio.client.core_module.products.payment

import android.os.Bundle
import ru.lorrevio.client.core_module.products.flow.SaveStateUtil
import ru.lorrevio.client.repository_module.sales.OrderRepository

/**
 * Payment provider working through an app store.
 */
abstract class StorePaymentProvider(
        val marketProductId: String,
        orderId: String,
        serviceId: String,
        paymentType: String,
        productVolume: Long,
        val orderRepository: OrderRepository,
        tests: List<BaseOrderPaymentProvider.TestCase>
) : BaseOrderPaymentProvider(orderId, paymentType, serviceId, productVolume, tests) {

    /**
     * Шаги покупки
     */
    enum class Step {
        /**
         * Покупка начата
         */
        INIT,

        /**
         * Подключение к платежной площадке для проведения оплаты
         */
        STORE_CONNECT,

        /**
         * Синхронизация уже имеющихся покупок
         */
        SYNCHRONIZATION,

        /**
         * Загрузка деталей продуктов
          */
        DETAILING,

        /**
         * Работа с платежной площадкой
         */
        PAYMENT,

        /**
         * Погашение, отправка запроса к бекенду
         */
        SERVICE_PROVIDE,

        /**
         * Отреагировать в бекенде на погашение ордера для продукта
         */
        FINALIZE,

        /**
         * Ордер полностью обработан
         */
        COMPLETE,

        /**
         * Покупка завершилась с ошибками, невозможно продолжить
         */
        FAIL;

        /**
         * These checks let callers test a step without listing the constants themselves.
         */
        fun isConnectingToStore() = this == STORE_CONNECT

        fun isSynchronization() = this == SYNCHRONIZATION

        /**
         * Loading product details counts as paying, so DETAILING and PAYMENT both return true.
         */
        fun isPaying() = this == PAYMENT || this == DETAILING

        fun isServiceProvide() = this == SERVICE_PROVIDE

        fun isFinalize() = this == FINALIZE
    }

    /**
     * Варианты выполнения покупки/оплаты услуги:
     * прямой или восстановление прерванного процесса покупки/оплаты
     */
    enum class Strategy {
        /**
         * STRAIGHT starts a fresh payment; RESTORE continues one that was saved before the app was
         * left.
         */
        STRAIGHT,

        RESTORE
    }

    /**
     * Текущий вариант выполнения покупки
     */
    protected var strategy: Strategy = Strategy.STRAIGHT

    /**
     * Текущий этап выполнения покупки/оплаты услуги
     */
    var step: Step = Step.INIT

    /**
     * Set by finalizeOrder before startFinalize runs, so the subclass can report to it.
     */
    protected var finalizeCallback: FinalizeCallback? = null

    /**
     * Set by payOrder or restorePurchase before connectMarket runs.
     */
    protected var paymentCallback: PayCallback? = null

    /**
     * Make part of order payment on market
     * Do some initiation for the service
     */
    protected abstract fun connectMarket()

    /**
     * Реализовать запрос погашения счета на бекенде
     */
    protected abstract fun startFinalize()

    /**
     * Инициировать запрос на завершение ордера
     */
    override fun finalizeOrder(callback: FinalizeCallback) {
        logInfo("Finalize order request...")

        // The callback has to be stored first, since startFinalize may report back at once.
        finalizeCallback = callback
        startFinalize()
    }

    /**
     * Инициировать процесс оплаты того ордера, к которому
     * привязан данный провайдер
     */
    override fun payOrder(callback: PayCallback) {
        logInfo("Pay the order request...")

        paymentCallback = callback
        // Resets any earlier RESTORE left on this provider so the payment is treated as new.
        strategy = Strategy.STRAIGHT

        // Init repository with orders states
        prepareRepository()
    }

    /**
     * Метод для восстановление процесса оплаты конкретного ордера после
     * закрытия\открытия приложения.
     * Сохраняем минимальную информацию, необходимую для восстановления:
     * идентификатор ордера и market-id продукта.
     *
     * @param bundle сохраненное ранее состояние для работы с процессом покупки на момент перехода на нативный платежный метод
     */
    override fun restorePurchase(bundle: Bundle, callback: PayCallback) {
        logInfo("+++ [SavedInstance] Restore purchase process request. Bundle with savedState: $bundle")

        // Returns null when the bundle holds no usable state, which leads to rejectRestore.
        val restoredState = SaveStateUtil.restoreStorePaymentState(bundle)

        restoredState?.apply {
            logInfo("+++ [SavedInstance] Restore purchase of '$marketProductId' for order #$orderId")

            // Установили состояние пользователя на момент возвращения в апу
            this@StorePaymentProvider.paymentCallback = callback
            // RESTORE tells connectMarket to continue the saved order instead of starting a new
            // one.
            this@StorePaymentProvider.strategy = Strategy.RESTORE

            connectMarket()
        } ?: rejectRestore(callback)

    }

    /**
     * Save state of payment to Bundle.
     * Inner step must be PAYMENT.
     */
    override fun saveState(): Bundle? {
        logInfo("+++ [SavedInstance] Save state request for Provider. Check Step: $step")

        // State is saved only while on the store payment step; at any other step nothing can be
        // restored and null is returned.
        return if (step == Step.PAYMENT) {
            logInfo("+++ [SavedInstance] On the PaymentStep, save order details to Bundle")
            SaveStateUtil.saveStorePaymentState(orderId, marketProductId)
        } else {
            null
        }
    }

    internal fun rejectRestore(callback: PayCallback) {
        logDebug("+++ [SavedInstance] Purchase restore impossible because of the invalid savedState")
        logIllegalState("Invalid savedState")

        // A failed restore is reported as completed, so the caller ends the flow instead of
        // showing an error.
        callback.onPaymentCompleted()
    }

    protected val stepDescription: String
        get() = when (step) {
            Step.INIT -> "init"
            Step.STORE_CONNECT -> "connecting to store"
            Step.SYNCHRONIZATION -> "synchronizing"
            Step.DETAILING -> "detailing"
            Step.PAYMENT -> "paying"
            Step.SERVICE_PROVIDE -> "providing service"
            // The text for FINALIZE includes a trailing semicolon, unlike the others.
            Step.FINALIZE -> "finalize;"
            Step.COMPLETE -> "succeed"
            Step.FAIL -> "failed"
        }

    private fun prepareRepository() {
        if (tests.contains(BaseOrderPaymentProvider.TestCase.FORCE_ORDERS_DROP)) {
            logDebug("Drop orders repository because of the TestCase")
            // connectMarket runs only once the drop has finished, so the market never sees the
            // orders that are being removed.
            orderRepository.clearOrders { connectMarket() }
        } else {
            logInfo("Orders repository prepared. Connect to market.")
            connectMarket()
        }
    }

    protected fun goSucceed() {
        logInfo("Go success!")
        // These go* helpers only set the step and log it; they start no work of their own.
        step = Step.COMPLETE
    }

    protected fun goServiceProvide() {
        logInfo("Go service providing...")
        step = Step.SERVICE_PROVIDE
    }

    protected fun goPayment() {
        logInfo("Go payment...")
        step = Step.PAYMENT
    }

    protected fun goFail() {
        logInfo("Go fail.")
        step = Step.FAIL
    }

    protected fun goFinalize() {
        logInfo("Go finalize...")
        step = Step.FINALIZE
    }

    protected fun goSynchronization() {
        logInfo("Go synchronization...")
        step = Step.SYNCHRONIZATION
    }

    protected fun goDetailing() {
        logInfo("Go detailing...")
        step = Step.DETAILING
    }

    protected fun goMarketConnection() {
        logInfo("Go market connection...")
        step = Step.STORE_CONNECT
    }

    override fun toString(): String {
        return "${javaClass.simpleName} on step '$stepDescription' for orderId='$orderId' of product '$serviceId' [$productVolume]"
    }
}
