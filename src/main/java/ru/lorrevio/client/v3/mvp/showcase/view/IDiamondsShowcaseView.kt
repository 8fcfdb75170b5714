/*
 * Contract the diamonds showcase presenter renders through, which also hands it the view model it
 * observes.
 */
package ru.lorrevio.client.v3.mvp.showcase.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.showcase.model.DiamondsShowcaseViewModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsModel

interface IDiamondsShowcaseView : IMvpLifecycleView {

    fun getViewModel(): DiamondsShowcaseViewModel

    fun showProducts(products: List<DiamondsModel>)
    /**
     * Receives 0 when no account data is present.
     */
    fun showTotal(total: Int)
    fun showWithdrawInfo(minWithdraw: Int, currency: String)
    fun setButtonEnabled(isEnabled: Boolean)
}
