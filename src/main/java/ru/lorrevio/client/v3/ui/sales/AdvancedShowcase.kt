/*
 * Value record pairing order and service ids with an amount and renewal flag.
 */
package ru.lorrevio.client.v3.ui.sales

data class AdvancedShowcase (
    val orderId: String,
    val serviceId: String,
    val amount: Long,
    val renewable: Boolean
)
