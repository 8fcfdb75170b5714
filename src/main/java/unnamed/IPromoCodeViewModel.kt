package unnamed

import androidx.lifecycle.LiveData
import ru.lorrevio.client.db_module.promocode.PromoCodeImpl

/**
 * The promo code model as the registration promo code screens see it: the stored registration
 * code with its bonus, and the outcome of the last apply request.
 */
interface IPromoCodeViewModel {
    val promoCodeResult: LiveData<PromoCodeImpl?>
    val verificationResult: LiveData<Boolean>
}
