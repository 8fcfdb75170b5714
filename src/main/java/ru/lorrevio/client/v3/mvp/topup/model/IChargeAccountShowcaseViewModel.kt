/*
 * Declares what a top-up showcase exposes to its view on top of the service showcase contract:
 * step and purchase-issue streams, the product list and its selection, and a snapshot of the
 * presented order.
 */
package ru.lorrevio.client.v3.mvp.topup.model

import androidx.lifecycle.LiveData
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.sales.model.IPurchaseIssue
import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

interface IChargeAccountShowcaseViewModel : IServiceShowcaseViewModel {

    val isRaw: Boolean
    val step: LiveData<Int>
    val purchaseIssue: EventLiveData<IPurchaseIssue.Type>
    val selectedProduct: LiveData<ShowcaseProductPaymentViewModel>
    val products: LiveData<List<ShowcaseProductPaymentViewModel>>
    val advancedPaymentAvailable: LiveData<Boolean>
    val nativePaymentIssueNotice: String?

    fun selectProduct(product: ShowcaseProductPaymentViewModel)

    interface IPresentedShowcase {

        val orderId: String

        val serviceId: String

        // Amount of the selected product; the implementation stores 0 when no product is selected.
        val selectedProductAmount: Int

        /**
         * Автоматическое продление
         */
        val renewable: Boolean

        val nativePaymentIssueNotice: String?

    }
}
