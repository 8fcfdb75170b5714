/*
 * Wraps an order database source in callback-style operations. Except for a null store id in
 * getOrderByStoreOrderId, each call launches its work on the IO scope, reads or writes through the
 * source, then switches to the main dispatcher to invoke the caller's callback. The class keeps no
 * mutable state of its own beyond the injected source and scopes.
 */
package ru.lorrevio.client.repository_module.sales

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.lorrevio.client.core_module.products.trace.SaleFlowException
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.db_module.sales.OrderDbSource
import ru.lorrevio.client.db_module.sales.OrderImpl
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup

/**
 * One instance is shared through injection, so every caller works against the same source and
 * scopes.
 */
@Singleton
class OrderRepositoryImpl @Inject constructor(
    private val orderDbSource: OrderDbSource,
    private val scopes: Scopes
) : OrderRepository {

    /**
     * Reads the row count before and after the save only for logging; with 4 before and 5 after,
     * newCount is 1 and the log says "1 new orders". The callback runs on the main dispatcher once
     * the write has finished.
     */
    override fun saveOrder(order: OrderImpl, result: () -> Unit) {
        logDebug("Update order [$order] request...")
        scopes.ioScope.launch {
            val countBefore = orderDbSource.count()
            logDebug("Orders store before: $countBefore")
            orderDbSource.save(order)
            val newCount = orderDbSource.count() - countBefore
            logDebug(
                "Orders store now: ${orderDbSource.count()} ${if (newCount > 0) "$newCount new orders" else "no any new orders"}"
            )
            withContext(scopes.mainDispatcher) {
                logDebug("Order updated. Return")
                result.invoke()
            }
        }
    }

    override fun clearOrders(result: () -> Unit) {
        logDebug("Clear request...")
        scopes.ioScope.launch {
            orderDbSource.clear()
            withContext(scopes.mainDispatcher) {
                logDebug("DB clear complete. Return")
                result.invoke()
            }
        }
    }

    /**
     * Saves the given order through the source, then checks the row count. With 3 before and 3
     * after, newCount is 0 and UnsavedOrderException is logged; with 0 after,
     * EmptyOrderDataBaseException is logged instead. Errors are only logged, never thrown, and the
     * callback still runs.
     */
    override fun deleteOrder(order: OrderImpl, result: () -> Unit) {
        logDebug("Save order [$order] request...")
        scopes.ioScope.launch {
            val countBefore = orderDbSource.count()
            logDebug("Orders store before: $countBefore")
            orderDbSource.save(order)
            val countAfter = orderDbSource.count()
            val newCount = countAfter - countBefore
            logDebug(
                "Orders store now: $countAfter. There is ${if (newCount > 0) "$newCount new orders" else "no any new orders"}"
            )
            // Report when the save did not leave exactly one new order in the store
            if (countAfter == 0) {
                logInfo("Empty database after new post of order #${order.mambaOrderId} with payment '${order.paymentType}'")
                logError(SaleFlowException.EmptyOrderDataBaseException())
            } else if (newCount != 1) {
                logInfo("Same orders count after new post of order #${order.mambaOrderId} with payment '${order.paymentType}'")
                logError(SaleFlowException.UnsavedOrderException())
            }
            withContext(scopes.mainDispatcher) {
                logDebug("Order saved to DB. Return")
                result.invoke()
            }
        }
    }

    /**
     * A null id skips the database and calls back with null at once, on the caller's thread.
     * Otherwise the lookup runs on IO, and the callback gets the found order or null.
     */
    override fun getOrderByStoreOrderId(storeOrderId: String?, result: (OrderImpl?) -> Unit) {
        logDebug("Find order for store orderId #$storeOrderId")
        if (storeOrderId == null) {
            result.invoke(null)
        } else {
            scopes.ioScope.launch {
                val order: OrderImpl? = orderDbSource.findByStoreOrder(storeOrderId)
                withContext(scopes.mainDispatcher) {
                    logDebug("Return order [$order]")
                    result.invoke(order)
                }
            }
        }
    }

    private fun count(result: (Int) -> Unit) {
        scopes.ioScope.launch {
            val count: Int = orderDbSource.count()
            withContext(scopes.mainDispatcher) {
                logDebug("There is $count order in DB. Return")
                result.invoke(count)
            }
        }
    }

    private fun findOrderByMambaOrderId(mambaOrderId: String, result: (OrderImpl?) -> Unit) {
        scopes.ioScope.launch {
            val order: OrderImpl? = orderDbSource.findByMambaOrder(mambaOrderId)
            withContext(scopes.mainDispatcher) {
                logDebug("Return order [$order]")
                result.invoke(order)
            }
        }
    }

    /**
     * Routes messages to the "Billing" group: logDebug uses the trace-group logger, while logInfo
     * below uses the debug-group logger.
     */
    private fun logDebug(message: String) {
        logTraceGroup("Billing", message)
    }

    private fun logInfo(message: String) {
        logDebugGroup("Billing", message)
    }

    /**
     * Passes the throwable to the shared exception logger without rethrowing, so the surrounding
     * coroutine keeps running.
     */
    private fun logError(t: Throwable) {
        logException(t)
    }
}
