/*
 * Supplies the list of payment options that a source offers.
 */
package ru.lorrevio.client.core_module.products.payment

interface IPaymentTypeList {
    fun getPaymentTypes(): List<IPaymentType>
}
