/*
 * Implements the order storage contract by forwarding each call unchanged to the injected DAO. The
 * find methods map to its lookups by mamba order id or store order id, with no caching or
 * threading added.
 */
package ru.lorrevio.client.db_module.sales

import javax.inject.Inject

internal class OrderDbSourceImpl @Inject constructor(
    private val orderDao: OrderDao,
) : OrderDbSource {
    override fun save(order: OrderImpl) {
        orderDao.save(order)
    }

    override fun count(): Int {
        return orderDao.count()
    }

    override fun findByMambaOrder(mambaOrderId: String): OrderImpl? {
        return orderDao.getOrderByMambaId(mambaOrderId)
    }

    override fun findByStoreOrder(storeOrderId: String): OrderImpl? {
        return orderDao.getOrderByStoreId(storeOrderId)
    }

    override fun delete(mambaOrderId: String) {
        orderDao.delete(mambaOrderId)
    }

    override fun clear() {
        orderDao.clear()
    }
}
