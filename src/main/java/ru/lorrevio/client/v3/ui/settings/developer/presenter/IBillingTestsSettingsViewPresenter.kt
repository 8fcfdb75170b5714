/*
 * Contract through which the billing tests view reports toggle and reset actions to its presenter.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter

import ru.lorrevio.client.core_module.products.payment.BaseOrderPaymentProvider
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IBillingTestsSettingsViewPresenter : ILifecyclePresenter {

    /**
     * In the shown implementation, true adds the case to storage and false removes it.
     */
    fun onChangeRequest(test: BaseOrderPaymentProvider.TestCase, newValue: Boolean)

    /**
     * Clears every stored case, then rebuilds the rows.
     */
    fun onResetRequest()
}
