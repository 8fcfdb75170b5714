/*
 * Declares the sales screen view model contract: a source-only State annotation and the order data
 * an advanced showcase carries.
 */
package ru.lorrevio.client.v3.mvp.sales.model

interface IServiceSalesScreenViewModel {

    companion object

    @Retention(AnnotationRetention.SOURCE)
    annotation class State

    interface IAdvancedShowcase {
        val orderId: String
        val serviceId: String
        val amount: Long
        val showcaseType: Int
        val renewable: Boolean
    }
}
