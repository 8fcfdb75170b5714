/*
 * Holds the promo code screen state and activates the entered code through Api6. Text input goes
 * through onPromoCodeEntered or updatePromoCode into uiState, and onActivationClicked reads the
 * stored code, marks the check as running and launches the request in viewModelScope. Success is
 * sent once on effects, while an error ends the check and flags the code as incorrect.
 */
package ru.lorrevio.client.v3.ui.settings.promo_code

import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PromoCodeRequest
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class PromoCodeViewModel @Inject constructor(
    private val api: Api6
) : BaseViewModel() {

    @Immutable
    data class UiState(
        val promoCode: String = "",
        val couldBeActivated: Boolean = false,
        val isChecking: Boolean = false,
        val isIncorrect: Boolean = false,
    )

    sealed class Effect {
        data object PromoCodeActivated : Effect()
    }

    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()
    /**
     * Keeps the last effect for replay, so a collector that starts later still receives it.
     */
    private val mutableEffects = MutableSharedFlow<Effect>(replay = 1)
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    fun onPromoCodeEntered(promoCode: String?) {
        // Null or empty input is ignored, so the stored code keeps its earlier value.
        if (!promoCode.isNullOrEmpty()) {
            updatePromoCode(promoCode)
        }
    }

    fun onActivationClicked() {
        val promoCode = mutableUiState.value.promoCode
        // Only an empty code is skipped; a blank code such as " " is still sent.
        if (promoCode.isEmpty()) return
        mutableUiState.update {
            it.copy(
                isChecking = true,
                isIncorrect = false,
            )
        }

        viewModelScope.launch {
            val request = PromoCodeRequest(promoCode)
            // On success only the effect is emitted, so isChecking stays true.
            when (api.applyPromoCode(request)) {
                is ApiResult.Success -> mutableEffects.emit(Effect.PromoCodeActivated)
                is ApiResult.Error -> mutableUiState.update {
                    it.copy(
                        isChecking = false,
                        isIncorrect = true
                    )
                }
            }
        }
    }

    fun updatePromoCode(promoCode: String) {
        // Builds a fresh UiState, so isChecking and isIncorrect fall back to false; "ab" gives
        // couldBeActivated true, while "  " gives false.
        mutableUiState.value = UiState(promoCode = promoCode, couldBeActivated = !promoCode.isBlank())
    }
}
