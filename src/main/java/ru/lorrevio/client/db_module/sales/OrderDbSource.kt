/*
 * Declares storage operations for sale orders, found by either of two ids, plus callback
 * interfaces for delivering a result or completion.
 */
package ru.lorrevio.client.db_module.sales

interface OrderDbSource {
    fun save(order: OrderImpl)

    fun count(): Int

    fun findByMambaOrder(mambaOrderId: String): OrderImpl?

    fun findByStoreOrder(storeOrderId: String): OrderImpl?

    fun delete(mambaOrderId: String)

    fun clear()

    interface Get<T> {
        fun onReady(data: T)
    }

    interface Complete {
        fun onComplete()
    }
}
