package ru.lorrevio.client.v3.ui.gdpr

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.promocode.PromoCodeRepository
import ru.lorrevio.client.core_module.registration.RegistrationRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v3.domain.controller.GdprController
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

/**
 * Records GDPR consent, then restores the registration draft and syncs the promo code before
 * reporting success.
 */
class GdprActivateViewModel @Inject constructor(
    private val gdprController: GdprController,
    private val registrationRepository: RegistrationRepository,
    private val promoCodeRepository: PromoCodeRepository,
) : BaseViewModel() {

    val isLoading = MutableStateFlow(false)
    val successEvent = NoDataEventLiveData()
    val errorEvent = NoDataEventLiveData()
    private val _confirmationEvent = NoDataEventLiveData()
    private val _closeEvent = NoDataEventLiveData()

    /** Consent given: the success event, for the activity that opens the next screen itself. */
    fun openNextScreenEvent(): NoDataEventLiveData = successEvent

    /** The server wants the password before the consent is withdrawn. */
    fun confirmationEvent(): NoDataEventLiveData = _confirmationEvent

    /** The consent is withdrawn. */
    fun closeEvent(): NoDataEventLiveData = _closeEvent

    /**
     * Withdraws the given consent; without the password the server may ask for it first
     * (confirmationEvent), then the call is repeated with the password entered.
     */
    fun withdrawAgreement(withdrawLexeme: String, password: String?) {
        gdprController.withdrawConsent(withdrawLexeme, password, object : Callbacks.GdprRejectCallback {
            override fun onGdprRejected() {
                _confirmationEvent.emitEvent()
            }

            override fun onSuccess() {
                _closeEvent.emitEvent()
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                errorEvent.emitEvent()
            }
        })
    }

    fun onAgreeClick(agreementLexeme: String) {
        isLoading.value = true
        gdprController.giveConsent(agreementLexeme, object : Callbacks.ApiSuccessCallback {
            override fun onSuccess() {
                // These steps run in order inside one coroutine, so successEvent fires only after
                // the draft restore and promo sync return. On success isLoading is left true; only
                // the error path clears it.
                viewModelScope.launch {
                    registrationRepository.restoreRegistrationDraft()
                    promoCodeRepository.syncPromoCode()
                    // API error 199 is resolved once the agreement is accepted
                    ApiErrorLocker.notifyResolve(199)
                    successEvent.emitEvent()
                }
            }

            // A failed consent call skips the draft restore, the promo sync and the 199 resolve.
            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                isLoading.value = false
                errorEvent.emitEvent()
            }
        })
    }
}
