/*
 * Groups two IllegalStateException types for a failed order post and an orders database left empty
 * after one.
 */
package ru.lorrevio.client.core_module.products.trace

class SaleFlowException {
    class EmptyOrderDataBaseException :
        IllegalStateException("Orders DataBase empty after new post")

    class UnsavedOrderException :
        IllegalStateException("Order post failed")
}
