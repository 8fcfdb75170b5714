package unnamed

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

/**
 * The presenter of the registration promo code input screen: the entered code is submitted to it.
 */
interface RegistrationPromoCodePresenter : ILifecyclePresenter {
    fun submitPromoCode(promoCode: String)
}
