package ru.lorrevio.client.core_module.products.flow

/**
 * Contains container of sales flow exceptions
 */
class SalesFlowException {
    /**
     * Thrown on inconsistent state after VIP compensation
     */
    class VipCompensationStateException : IllegalStateException("Inconsistent state after VIP Compensation")
}
