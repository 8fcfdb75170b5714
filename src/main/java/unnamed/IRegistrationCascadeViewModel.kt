package unnamed

import android.os.Bundle

/**
 * What the registration cascade activity asks of the cascade's shared view model.
 */
interface IRegistrationCascadeViewModel {
    fun isPromoCodeEnabled(): Boolean
    fun handleRedirectionUrl(redirectionUrl: String)
    fun setNeedToOpenPromoCode(needToOpenPromoCode: Boolean)
    fun restoreInstanceState(savedInstanceState: Bundle)
    fun onSaveInstanceState(outState: Bundle)
}
