/*
 * Drives the diamonds showcase screen by observing the view model's account, settings and product
 * LiveData and turning each emission into calls on the view, with zero fallbacks when data is
 * missing. A product list picks an initial selection and sets the action button state. User taps
 * write the chosen product back into the view model's selectedProduct, and the exchange button
 * reads that selection to request a diamonds-to-coins exchange. Nothing reacts to data until
 * onAttach has registered the observers.
 */
package ru.lorrevio.client.v3.mvp.showcase.presenter

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsAccount
import ru.lorrevio.client.v2.network.api.data.diamonds.IDiamondsSettings
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.showcase.model.DiamondsShowcaseViewModel
import ru.lorrevio.client.v3.mvp.showcase.view.IDiamondsShowcaseView
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsToCoinsModel
import ru.lorrevio.client.v3.ui.showcase.adapter.model.ShowcaseProductModel

@FragmentScope
class DiamondsShowcasePresenter @Inject constructor(
    view: IDiamondsShowcaseView
) : BaseLifecyclePresenter<IDiamondsShowcaseView>(view),
    IDiamondsShowcasePresenter {

    /**
     * Fetched from the view on every access rather than stored, so the presenter always works with
     * whatever model the view currently returns.
     */
    private val viewModel: DiamondsShowcaseViewModel
        get() = view.getViewModel()

    private val logTag
        get() = DiamondsShowcasePresenter::class.java.simpleName

    private fun observeViewModel() {
        // All three observers are bound to the presenter's lifecycle, so LiveData stops delivering
        // to them once that lifecycle is destroyed.
        viewModel.diamondsAccount.observe(lifecycle) {
            onAccountDataReady(it)
        }

        viewModel.diamondsSettings.observe(lifecycle) {
            onSettingsDataReady(it)
        }

        viewModel.products.observe(lifecycle) {
            onProductsDataReady(it)
        }
    }

    private fun onAccountDataReady(account: IDiamondsAccount?) {
        view.showTotal(account?.total ?: 0)
    }

    private fun onProductsDataReady(products: List<DiamondsModel>?) {
        if (products == null) {
            return
        }

        LogHelper.logVerbose(logTag, "Product data ready.")
        view.showProducts(products)

        // Every withdrawable product passes through onProductSelected here, and the block below
        // selects the first one again, so the selection left in place is the first withdrawable
        // product; when there is none, the button is disabled.
        products.forEach {
            if (it.canWithdraw()) {
                onProductSelected(it)
            }
        }

        val selectedProduct = products.firstOrNull {
            it.canWithdraw()
        }

        if (selectedProduct != null) {
            onProductSelected(selectedProduct)
        } else {
            LogHelper.logVerbose(logTag, "Products disabled. Disable button")
            view.setButtonEnabled(false)
        }
    }

    private fun onSettingsDataReady(settings: IDiamondsSettings?) {
        val minWithdraw = settings?.rates?.lowerMoneyWithdrawThreshold ?: 0
        val symbol = settings?.currency ?: ""
        view.showWithdrawInfo(minWithdraw, symbol)
    }

    // IDiamondsShowcasePresenter

    override fun onAttach() {
        // Observers are registered only when isFirstAttach is true, so later attaches reuse them
        // instead of adding another set.
        if (isFirstAttach) {
            observeViewModel()
        }
    }

    override fun onDiamondsMenuClick() {
        viewModel.showDiamondsInfoEvent.dispatch()
    }

    override fun onExchangeButtonClick() {
        val selectedProduct = viewModel.selectedProduct.value
        // Only a coin-exchange product starts an exchange; a selected money product, or no
        // selection at all, does nothing here.
        if (selectedProduct is DiamondsToCoinsModel) {
            viewModel.exchangeDiamondsToCoins(selectedProduct.amount)
        }
    }

    override fun onProductSelected(product: ShowcaseProductModel) {
        if (product !is DiamondsModel) {
            return
        }

        val type = if (product is DiamondsToCoinsModel) {
            "coins"
        } else {
            "money"
        }

        LogHelper.logVerbose(logTag, "Product selected: $type. Button enabled: ${product.canWithdraw()}")

        (viewModel.selectedProduct as MutableLiveData<DiamondsModel>).value = product
        view.setButtonEnabled(product.canWithdraw())
    }
}
