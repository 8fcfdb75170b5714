package ru.lorrevio.client.repository_module.sales

import ru.lorrevio.client.db_module.sales.OrderImpl

/**
 * Accesses to data source of orders.
 */
interface OrderRepository {
    /**
     * Save [order] into data source.
     */
    fun saveOrder(order: OrderImpl, result: () -> Unit)

    /**
     * Clear data source of orders.
     *
     * On success invoke result callback.
     */
    fun clearOrders(result: () -> Unit)

    /**
     * Delete [order] from orders repository.
     */
    fun deleteOrder(order: OrderImpl, result: () -> Unit)

    /**
     * Get order by [storeOrderId] from data source.
     */
    fun getOrderByStoreOrderId(storeOrderId: String?, result: (OrderImpl?) -> Unit)
}
