/*
 * Declares the showcase view model's event streams, for a presented showcase that may be null, a
 * purchase amount and a restored-purchase flag, plus that showcase's data.
 */
package ru.lorrevio.client.v3.mvp.sales.model

import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

interface IServiceShowcaseViewModel {

    val presentedShowcaseEvent: EventLiveData<IPresentedShowcase?>
    val amountEvent: EventLiveData<Long>
    val restoredPurchaseEvent: EventLiveData<Boolean>

    interface IPresentedShowcase {
        val orderId: String
        val serviceId: String
        val amount: Long
        val renewable: Boolean
    }
}
