package ru.lorrevio.client.core_module.products.showcase

/**
 * What an order is placed with besides the product.
 */
interface IOrderPayload {
    /**
     * Number of products ordered
     */
    val quantity: Long
}
