/*
 * Checks an optional promo code. It first clears the stored promo state, then asks the Api6
 * service about a non-empty code. The outcome goes into PromoCodeRepository, as valid with its
 * info on success or invalid with no info on error; checkPromoCode only delegates here.
 */
package ru.lorrevio.client.v3.domain.interactors.promocode

import javax.inject.Inject
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.utils.logDebug

class PromoCodeInteractor @Inject constructor(
    private val promoCodeRepository: PromoCodeRepository,
    private val api6: Api6
) {

    suspend fun checkPromoCode(promoCode: String?): Boolean {
        return processPromoCode(promoCode)
    }

    private suspend fun processPromoCode(promoCode: String?): Boolean {
        // Clearing first means a null or empty code leaves no earlier code stored.
        promoCodeRepository.clear()

        if (promoCode.isNullOrEmpty()) {
            // код не задан
            return true
        }
        // получаем информацию по промо-коду
        val response = api6.aboutPromoCode(promoCode)
        if (response is ApiResult.Success) {
            logDebug("Success while get info about promocode")
            promoCodeRepository.setPromoCode(
                promoCode = promoCode,
                isValid = true,
                promoCodeInfo = response.data
            )
        } else if (response is ApiResult.Error) {
            logDebug("Error while get info about promocode")
            promoCodeRepository.setPromoCode(
                promoCode = promoCode,
                isValid = false,
                promoCodeInfo = null
            )
        }
        // Every path returns true, so the outcome is recorded only through the repository; a
        // response that is neither Success nor Error stores nothing.
        return true
    }
}
