package unnamed

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The registration promo code input screen, as its presenter sees it.
 */
interface RegistrationPromoCodeView : IMvpLifecycleView {
    fun provideViewModel(): IPromoCodeViewModel
}
