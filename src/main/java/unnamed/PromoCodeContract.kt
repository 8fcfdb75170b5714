package unnamed

import androidx.lifecycle.LiveData
import ru.lorrevio.client.core_module.LoadingState

/**
 * What the promo code settings screen sees of its view model: the state of the last apply
 * request, and the apply action itself.
 */
interface PromoCodeContract {

    val loadingState: LiveData<LoadingState?>

    fun applyPromoCode(promoCode: String)
}
