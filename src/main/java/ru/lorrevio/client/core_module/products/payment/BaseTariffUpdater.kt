/*
 * Holds a fixed showcase and hands it to callers, with helpers that send billing logs to the
 * "Billing" group. In this base class requestShowcase answers at once through onSuccess with the
 * showcase given to the constructor, and never calls onError. Subclasses can override it.
 */
package ru.lorrevio.client.core_module.products.payment

import ru.lorrevio.client.core_module.products.showcase.IProduct
import ru.lorrevio.client.core_module.products.showcase.IServiceShowcase
import ru.lorrevio.client.v2.utils.logDebugGroup
import ru.lorrevio.client.v2.utils.logException
import ru.lorrevio.client.v2.utils.logTraceGroup

open class BaseTariffUpdater<Product : IProduct, ShowCase : IServiceShowcase<Product>>(val showcase : ShowCase){

    fun logBilling(message : String) {
        logTraceGroup("Billing", message)
    }

    fun logBillingDebug(message : String) {
        logDebugGroup("Billing", message)
    }

    fun logError(t : Throwable) {
        logException(t)
    }

    open fun requestShowcase(callback: Callback<ShowCase>) {
        callback.onSuccess(showcase)
    }

    /**
     * onError still passes a showcase, so a caller always has one to work with.
     */
    interface Callback<Showcase> {
        fun onSuccess(showcase: Showcase)
        fun onError(marketIssue: Boolean, showcase: Showcase)
    }

}
