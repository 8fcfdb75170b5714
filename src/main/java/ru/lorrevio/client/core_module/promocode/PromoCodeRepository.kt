package ru.lorrevio.client.core_module.promocode

import androidx.lifecycle.LiveData
import ru.lorrevio.client.v2.network.api.data.IAboutCode

interface PromoCodeRepository {
    val promoCode: IPromoCode?

    /** The stored promo code, updated when it is set or cleared. */
    val promoCodeData: LiveData<IPromoCode?>

    fun clear()
    /**
     * The validity flag and info are passed in by the caller, not checked here.
     */
    fun setPromoCode(promoCode: String, isValid: Boolean, promoCodeInfo: IAboutCode?)
    fun syncPromoCode(silentMode: Boolean = false)
}
