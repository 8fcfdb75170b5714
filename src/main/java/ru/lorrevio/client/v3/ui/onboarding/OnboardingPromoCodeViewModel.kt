/*
 * Backs the promo code screen: uiStateFlow holds the input, the error flag, the button state and
 * the progress flag. Construction prefills these from a code already saved in PromoCodeRepository.
 * applyPromoCode checks the current input through the API on viewModelScope. An accepted code is
 * saved to the repository and announced on eventFlow. A rejected code marks the input wrong and
 * disables the button, and any other error posts to noDataEvents.
 */
package ru.lorrevio.client.v3.ui.onboarding

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.PromoCodeType
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.ui.onboarding.screens.PromoCodeOnboardingUiState

internal class OnboardingPromoCodeViewModel @Inject constructor(
    private val api: Api6,
    private val promoCodeRepository: PromoCodeRepository,
) : BaseViewModel() {
    /**
     * Holds only the latest event and starts as null. CodeApplySuccess is not a data class, so a
     * second success is a new instance and is emitted again.
     */
    val eventFlow = MutableStateFlow<Event?>(null)
    val uiStateFlow = MutableStateFlow(PromoCodeOnboardingUiState("", false, false, false))
    val noDataEvents = NoDataEventLiveData()

    /**
     * updatePromoInput clears codeWrong, so the stored validity must be applied after it for a
     * saved invalid code to show as wrong.
     */
    init {
        promoCodeRepository
            .promoCode
            ?.let { promoCode ->
                updatePromoInput(promoCode.promoCode)
                uiStateFlow.update { state ->
                    state.copy(codeWrong = promoCode.isValid.not())
                }
            }
    }

    fun applyPromoCode() {
        // The input is read before launching, so edits made during the request do not change the
        // code that is sent.
        val promoCode = uiStateFlow.value.promoInput
        viewModelScope.launch {
            uiStateFlow.update { oldState -> oldState.copy(codeApplyingInProgress = true) }
            when (val response = api.aboutPromoCode(promoCode)) {
                is ApiResult.Success -> {
                    val responseData = response.data
                    // Missing data, or canBeApplied false, is handled the same way as a rejection.
                    if (responseData?.canBeApplied == true) {
                        promoCodeRepository.setPromoCode(promoCode, true, responseData)
                        // An unparsable bonusType falls back to VIP_PROMO_CODE. A missing coin
                        // amount or VIP day count is reported as 0.
                        val promoCodeType = PromoCodeType.parseFrom(responseData.bonusType)
                            ?: PromoCodeType.VIP_PROMO_CODE

                        eventFlow.value = Event.CodeApplySuccess(
                            type = promoCodeType,
                            coinsAmount = responseData.coinsAmount ?: 0,
                            vipDays = responseData.vipDays ?: 0,
                        )
                    } else {
                        uiStateFlow.update { oldState ->
                            oldState.copy(
                                codeWrong = true,
                                applyBtnEnabled = false,
                            )
                        }
                    }
                }
                is ApiResult.Error -> {
                    // Server error codes for a rejected promo code
                    when (response.apiError?.type) {
                        1675740,
                        1675739 -> {
                            uiStateFlow.update { oldState ->
                                oldState.copy(
                                    codeWrong = true,
                                    applyBtnEnabled = false,
                                )
                            }
                        }
                        else -> noDataEvents.postEvent()
                    }
                }
            }
            // Reached after every result branch, so the progress flag is cleared for success,
            // rejection and error alike.
            uiStateFlow.update { oldState -> oldState.copy(codeApplyingInProgress = false) }
        }
    }

    /**
     * Every edit clears the wrong-code mark. The button is enabled only for non-empty input; for
     * example, "" disables it.
     */
    fun updatePromoInput(promo: String) {
        uiStateFlow.update { oldState ->
            oldState.copy(
                promoInput = promo,
                codeWrong = false,
                applyBtnEnabled = promo.isNotEmpty(),
            )
        }
    }

    /**
     * CodeApplySuccess is currently the only event.
     */
    @Immutable
    sealed class Event {
        @Immutable
        class CodeApplySuccess(
            val type: PromoCodeType,
            val coinsAmount: Int,
            val vipDays: Int,
        ) : Event()
    }
}
