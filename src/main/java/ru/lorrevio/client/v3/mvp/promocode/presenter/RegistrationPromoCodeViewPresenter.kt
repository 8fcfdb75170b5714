/*
 * Presenter that hands an entered promo code straight to the promo code interactor.
 */
package ru.lorrevio.client.v3.mvp.promocode.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import ru.lorrevio.client.v3.domain.interactors.promocode.PromoCodeInteractor
import unnamed.RegistrationPromoCodeContract
import unnamed.RegistrationPromoCodeView

class RegistrationPromoCodeViewPresenter(
    view: RegistrationPromoCodeView
) : BaseLifecyclePresenter<RegistrationPromoCodeView>(view)
    , RegistrationPromoCodeContract {

    /**
     * Read from the view on each access rather than stored here.
     */
    private val promoCodeInteractor: PromoCodeInteractor
        get() = view.promoCodeInteractor()

    override fun onPromoCodeEntered(code: String) {
        promoCodeInteractor.applyPromoCode(code)
    }

}
