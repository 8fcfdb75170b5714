/*
 * Sends a promo code to the server on viewModelScope and records the outcome in loadingState,
 * which verificationResult turns into a plain true or false for the screen. The stored code from
 * the repository is exposed separately and is not refreshed by applying a new one.
 */
package ru.lorrevio.client.v3.mvp.settings.model

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.LoadingState
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.PromoCodeRequest

import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.PromoCodeContract
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import ru.lorrevio.client.core_module.ApiResult
import unnamed.StateFlowBool
import unnamed.IPromoCodeViewModel
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.db_module.promocode.PromoCodeImpl

class PromoCodeViewModel(
        private val api6: Api6,
        private val promoCodeRepository: PromoCodeRepository
) : BaseViewModel(), PromoCodeContract, IPromoCodeViewModel {

    override val loadingState = StateFlowBool<LoadingState?>()
    private val promoCodeApplied = StateFlowBool<Boolean?>()

    /**
     * The code kept from registration, read once when the model is created.
     */
    override val promoCodeResult = MutableLiveData(promoCodeRepository.promoCode as? PromoCodeImpl)

    /**
     * True once an apply request succeeds, false when it fails; the loading state itself is not
     * passed on.
     */
    override val verificationResult = MediatorLiveData<Boolean>().apply {
        // The mediator observes loadingState only while verificationResult has an active observer;
        // when one appears, the current loading state is delivered, so a result that finished in
        // the background is still reported.
        addSource(loadingState) { state ->
            when (state) {
                LoadingState.SUCCESS -> value = true
                LoadingState.ERROR -> value = false
                else -> {}
            }
        }
    }

    override fun applyPromoCode(promoCode: String) {
        viewModelScope.launch {
            // The coroutine is cancelled with the model, and then no state is written; each
            // finished call overwrites the previous outcome.
            loadingState.update(when (api6.applyPromoCode(PromoCodeRequest(promoCode))) {
                is ApiResult.Error -> LoadingState.ERROR
                is ApiResult.Success -> LoadingState.SUCCESS

            })
        }
    }
}
