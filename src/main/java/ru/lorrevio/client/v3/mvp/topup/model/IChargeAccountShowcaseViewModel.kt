package ru.lorrevio.client.v3.mvp.topup.model

import ru.lorrevio.client.v3.mvp.sales.model.IServiceShowcaseViewModel

interface IChargeAccountShowcaseViewModel : IServiceShowcaseViewModel {

    /**
     * Snapshot of the showcase currently shown, kept for later payment steps.
     */
    interface IPresentedShowcase {

        val orderId: String

        val serviceId: String

        /**
         * Amount of the chosen product; 0 when none is selected.
         */
        val selectedProductAmount: Int

        /**
         * Автоматическое продление
         */
        val renewable: Boolean

        val nativePaymentIssueNotice: String?

    }
}
