/*
 * Describes a sales order by its mambaOrderId and payment type string.
 */
package ru.lorrevio.client.core_module.entities.sales

interface Order {
    val mambaOrderId: String
    val paymentType: String
}
