/*
 * Keeps a promo code in app settings, exposes it as LiveData and sends it to the server on
 * request. setPromoCode stores the code with its bonus details, and syncPromoCode applies a stored
 * valid code in the background. A successful apply or one of certain error codes leads to clear,
 * and every write is followed by re-posting the getter's current value.
 */
package ru.lorrevio.client.repository_module.promocode

import javax.inject.Inject
import javax.inject.Singleton

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch

import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.promocode.IPromoCode
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.db_module.promocode.PromoCodeImpl
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.data.IAboutCode
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PromoCodeRequest
import ru.lorrevio.client.v2.utils.logDebug

@Singleton
class PromoCodeRepositoryImpl @Inject constructor(
    private val appSettingsGateway: IAppSettingsGateway,
    private val api6: Api6,
    private val scopes: Scopes
) : PromoCodeRepository {

    override fun syncPromoCode(silentMode: Boolean) {
        // Returns at once; the stored code is read and applied inside a coroutine on the main
        // scope, and a code not marked valid is never sent.
        scopes.mainScope.launch {
            val promoCodeInfo = appSettingsGateway.promoCode
            if (promoCodeInfo != null && promoCodeInfo.isValid) {
                applyPromoCode(promoCodeInfo.promoCode, silentMode)
            }
        }
    }

    override fun setPromoCode(
        promoCode: String,
        isValid: Boolean,
        promoCodeInfo: IAboutCode?
    ) {
        val promoCodeModel = PromoCodeImpl(
            promoCode,
            isValid,
            promoCodeInfo?.bonusType,
            promoCodeInfo?.vipDays,
            promoCodeInfo?.coinsAmount
        )

        appSettingsGateway.setDeviceInfo(PromoCodeImpl.toJson(promoCodeModel))
        // Posts the value read back through the promoCode getter rather than promoCodeModel, so
        // observers see what the gateway returns after the write; postValue allows this from any
        // thread.
        promoCodeLiveData.postValue(this.promoCode)
    }

    override val promoCode: IPromoCode?
        get() = appSettingsGateway.promoCode

    /**
     * Created on first access with the code stored at that moment, then refreshed only by
     * setPromoCode and clear.
     */
    private val promoCodeLiveData by lazy { MutableLiveData(promoCode) }

    override val promoCodeData: LiveData<IPromoCode?>
        get() = promoCodeLiveData

    override fun clear() {
        appSettingsGateway.resetFeatureFlags()
        promoCodeLiveData.postValue(this.promoCode)
    }

    private suspend fun applyPromoCode(promoCode: String, muteApiError: Boolean) {
        // silentMode from syncPromoCode arrives here as muteApiError and selects
        // applyPromoCodeNoApiError instead of applyPromoCode.
        val result = if (muteApiError) {
            api6.applyPromoCodeNoApiError(PromoCodeRequest(promoCode))
        } else {
            api6.applyPromoCode(PromoCodeRequest(promoCode))
        }

        when (result) {
            is ApiResult.Success -> {
                logDebug("Success while apply promocode")
                clear()
            }
            is ApiResult.Error -> {
                logDebug("Error while apply promocode")
                // These error codes mean the stored promo code can't be applied anymore
                when (result.apiError?.errorCode) {
                    // Any other error code, a null apiError or any other outcome leaves the stored
                    // code and the LiveData unchanged.
                    1675738, 1675739, 1675740 -> {
                        clear()
                    }
                }
            }
        }
    }
}
