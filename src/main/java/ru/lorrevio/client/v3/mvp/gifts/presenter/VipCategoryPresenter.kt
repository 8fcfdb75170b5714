/*
 * Presenter for the VIP category screen that keeps no state of its own. It takes the showcase view
 * model from the view once at construction and passes product selection, purchase clicks and the
 * anonymity flag straight to it.
 */
package ru.lorrevio.client.v3.mvp.gifts.presenter

import javax.inject.Inject
import ru.lorrevio.client.v2.injection.scope.FragmentScope
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.gifts.model.IGiftsShowcaseViewModel
import ru.lorrevio.client.v3.mvp.gifts.view.IVipCategoryView
import ru.lorrevio.client.v3.mvp.showcase.view.adapter.ShowcaseProductPaymentViewModel

@FragmentScope
class VipCategoryPresenter @Inject constructor(
    view: IVipCategoryView,
) : BaseLifecyclePresenter<IVipCategoryView>(view), IVipCategoryPresenter {

    private val showcaseViewModel: IGiftsShowcaseViewModel =
        view.showcaseViewModel

    override fun onProductSelected(product: ShowcaseProductPaymentViewModel) {
        showcaseViewModel.onProductSelected(product)
    }

    /**
     * When callers leave advancedPayment out, the false default comes from the interface
     * declaration.
     */
    override fun onPurchaseClick(advancedPayment: Boolean) {
        showcaseViewModel.dispatchPurchase(advancedPayment)
    }

    override fun setIsAnonymous(checked: Boolean) {
        showcaseViewModel.setAnonymous(checked)
    }
}
