/*
 * Reports Google Play purchases to the sales service one at a time and collects which ones the
 * service accepted. startSync turns the purchases that have an order and those without one into
 * Task objects in a queue, ordered ones first. It resets the two result lists and starts
 * processNextTask. Each Task calls back when it is done, and onTaskCompleted records the purchase
 * as handled or unhandled and polls the next task. The next request therefore starts only after
 * the previous one has answered. When the queue is empty, finishSync passes both lists to the
 * stored Callback. The result lists, callback and test cases are instance state that each
 * startSync replaces.
 */
package ru.lorrevio.client.sales

import java.util.LinkedList
import java.util.Queue
import ru.lorrevio.client.billing.getSku
import ru.lorrevio.client.core_module.entities.sales.Order
import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.util.letIfAllNotNull
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.controller.sales.ServiceSalesController

/**
 * Class for syncing purchases with server.
 *
 * All sync is gone through "convolver" or "queue" - tasks will be resolved one by one
 * so they don`t influence on each other at this context.
 */
class PurchasesSyncManager(
    private val salesController: ServiceSalesController,
    private val accountGateway: IAccountGateway,
    private val renewable: Boolean
) {
    /**
     * [Task] верно завершенные без ошибок
     */
    private var handledPurchases: MutableList<PlayPaymentProvider.DetailedPurchase>? = null

    /**
     * [Task] завершенные с ошибкой
     */
    private var unhandledPurchases: MutableList<PlayPaymentProvider.DetailedPurchase>? = null

    /**
     * Set by startSync and read only in finishSync. A second startSync before the first finishes
     * replaces it, so let one sync end before starting another.
     */
    private var callback: Callback? = null

    /**
     * Stays empty until a startSync receives non-null tests. A later call with null tests keeps
     * the previous list.
     */
    private var testCases: List<BaseOrderPaymentProvider.TestCase> = listOf()

    private val logTag: String
        get() = "[Billing] ${PurchasesSyncManager::class.java.simpleName}"

    /**
     * Outside callback. Notify result of handling accumulated tasks
     */
    interface Callback {

        /**
         * Called once per startSync, after every queued task has reported. Both lists are empty if
         * nothing was queued.
         */
        fun onSyncFinished(
            handled: List<PlayPaymentProvider.DetailedPurchase>,
            unhandled: List<PlayPaymentProvider.DetailedPurchase>
        )
    }

    /**
     * Tasks take the renewable argument given here, not the one given to the constructor.
     */
    fun startSync(
        ordered: Map<Order, PlayPaymentProvider.DetailedPurchase>,
        unordered: List<PlayPaymentProvider.DetailedPurchase>,
        callback: Callback,
        renewable: Boolean,
        tests: List<BaseOrderPaymentProvider.TestCase>?
    ) {
        // Tasks are built after this point, so they see the test cases chosen for this run.
        if (tests != null) {
            logInfo("Will be tested: ${tests.joinToString()}")
            testCases = tests
        }
        this.callback = callback

        // Ordered tasks are queued first, in the map's iteration order, then unordered ones in
        // list order.
        val queue = LinkedList<Task>()
        ordered.forEach {
            queue.offer(
                Task(
                    order = it.key,
                    purchase = it.value,
                    renewable = renewable,
                    testCases = testCases
                )
            )
        }
        // These tasks have no order, so Task.sync sends them through provideOrderCompensation
        // instead of provideOrderService.
        unordered.forEach {
            queue.offer(
                Task(
                    order = null,
                    purchase = it,
                    renewable = renewable,
                    testCases = testCases
                )
            )
        }

        // New lists on every run, so results from a previous sync never leak into this one.
        handledPurchases = mutableListOf()
        unhandledPurchases = mutableListOf()

        logInfo("Start work. ${queue.size} tasks to sync...")
        // With an empty queue this reaches finishSync straight away and reports two empty lists.
        processNextTask(queue)
    }

    /**
     * Re-entered from each task's completion callback instead of a loop. If a service callback
     * never fires, the remaining tasks and finishSync never run.
     */
    private fun processNextTask(tasks: Queue<Task>) {
        logInfo("Continue work. ${tasks.size} tasks more to sync...")

        // Если задач разобрано, возвращаем что смогли
        // p.s. можно сделать onTasksCompleted в рекурсивном проходе и дергать оттуда
        val task = tasks.poll()
        // poll returns null only when the queue is empty, which is the single way a run ends.
        if (task == null) {
            logInfo("There is no more tasks. Return results")
            finishSync()
            return
        }
        // The lambda carries the queue, so the next step works on the same queue instance.
        task.sync(
            salesController = salesController
        ) { product, success ->
            onTaskCompleted(tasks = tasks, purchase = product, success = success)
        }
    }

    private fun onTaskCompleted(
        tasks: Queue<Task>,
        purchase: PlayPaymentProvider.DetailedPurchase,
        success: Boolean
    ) {
        // Logs the store orderId of the purchase, not the service order id.
        logInfo("Task completed. #${purchase.purchase.orderId} success: $success")

        // A purchase lands in exactly one of the two lists per task.
        if (success) {
            handledPurchases?.add(purchase)
        } else {
            unhandledPurchases?.add(purchase)
        }

        logInfo("Go next...")
        // Переход к новой задаче
        processNextTask(tasks = tasks)
    }

    /**
     * Hands the two result lists and the stored callback to notifyResults through letIfAllNotNull.
     */
    private fun finishSync() {
        logTrace(
            message = "On consuming completed. Callback to listen^ " +
                    "$callback " +
                    "\n+Handled: ${handledPurchases?.joinToString()} " +
                    "\n+Unhandled: ${unhandledPurchases?.joinToString()}"
        )

        // Init, если списки не созданы
        if (handledPurchases == null) {
            // Makes sure both lists exist, so the caller gets empty lists rather than nothing.
            handledPurchases = mutableListOf()
        }
        if (unhandledPurchases == null) {
            unhandledPurchases = mutableListOf()
        }

        // Unhandled purchases are only logged here; they are still handed to the callback below.
        unhandledPurchases?.let {
            if (it.size > 0) {
                logError("Have ${it.size} unhandled purchases after consuming: ")
                it.forEach { logWarning("Unhandled purchase: $it") }
            }
        }

        letIfAllNotNull(
            handledPurchases, unhandledPurchases, this.callback
        ) { handled, unhandled, callback ->
            notifyResults(
                handled = handled, unhandled = unhandled, callback = callback
            )
        }
    }

    /**
     * Passes the live mutable lists. The callback sees the same objects this manager holds until
     * the next startSync replaces them.
     */
    private fun notifyResults(
        handled: List<PlayPaymentProvider.DetailedPurchase>,
        unhandled: List<PlayPaymentProvider.DetailedPurchase>,
        callback: Callback
    ) {
        callback.onSyncFinished(handled = handled, unhandled = unhandled)
    }

    /**
     * Задача на синхронизацию
     */
    private class Task(
        val order: Order?,
        val purchase: PlayPaymentProvider.DetailedPurchase,
        val renewable: Boolean,
        val testCases: List<BaseOrderPaymentProvider.TestCase>
    ) {

        /**
         * A separate tag from the manager's, so task logs and manager logs can be told apart.
         */
        val logTag: String
            get() = "[Billing] ${Task::class.java.simpleName}"

        fun logInfo(message: String) {
            LogHelper.logVerbose(logTag, message)
        }

        fun logWarning(message: String) {
            // The warning is written at debug level through LogHelper.logDebug.
            LogHelper.logDebug(logTag, message)
        }

        fun logError(t: Throwable) {
            LogHelper.logThrowable(logTag, t)
        }

        /**
         * Calls result exactly once on each path shown here. The two early exits skip the service
         * request entirely.
         */
        fun sync(
            salesController: ServiceSalesController,
            result: (PlayPaymentProvider.DetailedPurchase, Boolean) -> Unit
        ) {
            // Уже подтвержденную продлеваемую покупку обработать нельзя
            if (renewable && purchase.purchase.isAcknowledged) {
                // A renewable purchase that is already acknowledged is marked unhandled without
                // asking the service.
                logInfo("Purchase for '${purchase.purchase.getSku()}' is renewable and already acknowledged. This can't be handled")
                logWarning("Set #${purchase.purchase.orderId} as unhandled and complete.")
                onConsumeCompleted(result = result, purchase = purchase, success = false)
                return
            }

            // Debug (перед началом запроса на сервис провижн)
            if (testCases.contains(BaseOrderPaymentProvider.TestCase.NOT_COMPENSATED)) {
                // With the NOT_COMPENSATED test case every task fails before any request, so a
                // whole run ends with all purchases unhandled.
                val throwable = IllegalStateException("Compensate error because of test")
                logError(t = throwable)
                onConsumeCompleted(result = result, purchase = purchase, success = false)
                return
            }

            // Having an order decides which service call is used: the order's own id and payment
            // type, or a compensation request under the GooglePlay provider id.
            if (order != null) {
                // Есть заказ
                syncWithOrder(
                    salesController = salesController,
                    purchaseOrder = order,
                    detailedPurchase = purchase,
                    result = result
                )
            } else {
                // Есть только покупка без заказа
                syncWithoutOrder(
                    salesController = salesController,
                    detailedPurchase = purchase,
                    result = result
                )
            }
        }

        /**
         * Запрос к сервису для обработки покупки по существующему заказу.
         *
         * @param detailedPurchase данные о покупке для заполнения запроса
         * @param purchaseOrder заказ для провижена
         * @param result аллбак на обработку результатов
         */
        private fun syncWithOrder(
            salesController: ServiceSalesController,
            purchaseOrder: Order,
            detailedPurchase: PlayPaymentProvider.DetailedPurchase,
            result: (PlayPaymentProvider.DetailedPurchase, Boolean) -> Unit
        ) {
            // Reached only when the task has an order.
            logInfo("Request service provide with order for sync...")

            // Built from the store purchase and its product details, and shared in form with
            // syncWithoutOrder.
            val paymentParams =
                PlayPaymentProvider.RequestBuilder(
                    purchase = detailedPurchase.purchase,
                    details = detailedPurchase.details
                )
                    .build()

            // Запрашиваем сервис провижн
            val display = this

            // Of the four outcomes, onPaymentProvided and onSuccess count as handled, while
            // onPaymentFailed and onError count as unhandled.
            salesController.provideOrderService(
                orderId = purchaseOrder.mambaOrderId,
                paymentType = purchaseOrder.paymentType,
                params = paymentParams,
                callback = object : Callbacks.PaymentProvideCallback {

                    override fun onPaymentFailed() {
                        display.logInfo("PaymentRequest impossible. NotEnoughMoney")
                        onConsumeCompleted(result = result, purchase = detailedPurchase, success = false)
                    }

                    override fun onPaymentProvided() {
                        // The service reports that the order was already provided, and that still
                        // counts as success.
                        display.logInfo("PaymentRequest complete. Already provided")
                        onConsumeCompleted(result = result, purchase = detailedPurchase, success = true)
                    }

                    override fun onSuccess() {
                        display.logInfo("PaymentRequest succeed!")
                        // COMPENSATED_NOT_REPORTED turns a real server success into a local
                        // failure. The service has provided the order, but the purchase is still
                        // listed as unhandled.
                        if (testCases.contains(BaseOrderPaymentProvider.TestCase.COMPENSATED_NOT_REPORTED)) {
                            val t = IllegalStateException("CompensateOrder error because of test")
                            display.logError(t)
                            onConsumeCompleted(result = result, purchase = detailedPurchase, success = false)
                            return
                        }

                        onConsumeCompleted(result = result, purchase = detailedPurchase, success = true)
                    }

                    // processErrorInfo is ignored. Every error, null or not, just marks the
                    // purchase unhandled.
                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        display.logInfo("PaymentRequest error")
                        onConsumeCompleted(result = result, purchase = detailedPurchase, success = false)
                    }
                }
            )
        }

        /**
         * Запрос к сервису для обработки покупки, по которой ранее не был создан заказ.
         *
         * @param detailedPurchase данные о покупке для заполнения запроса
         * @param result аллбак на обработку результатов
         */
        private fun syncWithoutOrder(
            salesController: ServiceSalesController,
            detailedPurchase: PlayPaymentProvider.DetailedPurchase,
            result: (PlayPaymentProvider.DetailedPurchase, Boolean) -> Unit
        ) {
            // Reached only for purchases queued without an order.
            logInfo("Request service provide without order for sync...")

            val paymentParams =
                PlayPaymentProvider.RequestBuilder(
                    purchase = detailedPurchase.purchase,
                    details = detailedPurchase.details
                )
                    .build()

            // Запрашиваем сервис провижн

            val display = this

            // No order id is sent. The service gets only the provider id and the purchase
            // parameters.
            salesController.provideOrderCompensation(
                paymentProviderId = ServiceSalesController.PaymentProvider.GooglePlay.id,
                params = paymentParams,
                callback = object : Callbacks.PaymentProvideCallback {

                    override fun onPaymentFailed() {
                        display.logInfo("PaymentRequest impossible. NotEnoughMoney")
                        onConsumeCompleted(result = result, purchase = detailedPurchase, success = false)
                    }

                    override fun onPaymentProvided() {
                        display.logInfo("PaymentRequest complete. Already provided")
                        onConsumeCompleted(result = result, purchase = detailedPurchase, success = true)
                    }

                    override fun onSuccess() {
                        display.logInfo("PaymentRequest succeed!")
                        // Same test switch as in syncWithOrder, with a different message to tell
                        // the two paths apart in logs.
                        if (testCases.contains(BaseOrderPaymentProvider.TestCase.COMPENSATED_NOT_REPORTED)) {
                            val t = IllegalStateException("CompensateOrderless error because of test")
                            display.logError(t)
                            onConsumeCompleted(result = result, purchase = detailedPurchase, success = false)
                            return
                        }
                        onConsumeCompleted(result = result, purchase = detailedPurchase, success = true)
                    }

                    override fun onError(processErrorInfo: ProcessErrorInfo?) {
                        display.logInfo("PaymentRequest error")
                        onConsumeCompleted(result = result, purchase = detailedPurchase, success = false)
                    }
                }
            )
        }

        /**
         * The single point where a task reports back. Every branch of sync and of both service
         * callbacks ends here.
         */
        private fun onConsumeCompleted(
            result: (PlayPaymentProvider.DetailedPurchase, Boolean) -> Unit,
            purchase: PlayPaymentProvider.DetailedPurchase,
            success: Boolean
        ) {
            result(purchase, success)
        }

        /**
         * Tasks are compared by value over all four fields, so two tasks for the same purchase,
         * order, flag and tests are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Task) return false

            if (order != other.order) return false
            if (purchase != other.purchase) return false
            if (renewable != other.renewable) return false
            if (testCases != other.testCases) return false

            return true
        }

        override fun hashCode(): Int {
            // A null order contributes 0, and each later field is mixed in with the factor 31,
            // matching the fields compared in equals.
            var result = order?.hashCode() ?: 0
            result = 31 * result + purchase.hashCode()
            result = 31 * result + renewable.hashCode()
            result = 31 * result + testCases.hashCode()
            return result
        }

        override fun toString(): String {
            val orderId = purchase.purchase.orderId
            val sku = purchase.purchase.getSku()
            // Tasks without an order print "unknown" as their order id.
            val order = order?.mambaOrderId ?: "unknown"
            return "[Billing] SyncTask for Purchase #$orderId of '$sku' and order '$order'"
        }
    }

    private fun logInfo(message: String) {
        LogHelper.logVerbose(logTag, message)
    }

    /**
     * Warnings go out at debug level, matching Task.logWarning.
     */
    private fun logWarning(message: String) {
        LogHelper.logDebug(logTag, message)
    }

    private fun logError(message: String) {
        // The message is wrapped in an IllegalStateException because LogHelper.logThrowable takes
        // a Throwable.
        LogHelper.logThrowable(logTag, IllegalStateException(message))
    }
}
