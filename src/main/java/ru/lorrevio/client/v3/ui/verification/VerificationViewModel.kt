/*
 * Drives the verification screen by loading the allowed verification methods and the user's real
 * status, logging the user out, and requesting messenger confirmation URLs. Results reach the UI
 * by three routes: uiState holds the method list and refresh flag, events carries logout and
 * confirmed-status outcomes, and the two LiveData events carry failures and confirmation URLs.
 * refreshVerificationStatus is the only caller of both fetch methods, and it runs them one after
 * the other in a single coroutine, bracketed by the isRefreshing flag. Logout and the URL request
 * are callback-based and return before their results arrive.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.auth.AuthorizeRepository
import ru.lorrevio.client.core_module.notice.UniNoticeRepository
import ru.lorrevio.client.core_module.verification.MessengerVerificationVendor
import ru.lorrevio.client.domain.verification.VerificationMethodsMapper
import ru.lorrevio.client.model.api.v5.ProfileMini
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAppSettingsGateway
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData

class VerificationViewModel @Inject constructor(
    private val verificationMethodsMapper: VerificationMethodsMapper,
    private val api6: Api6,
    private val api5: Api5,
    private val authorizeRepository: AuthorizeRepository,
    private val verificationController: VerificationController,
    private val appSettingsGateway: IAppSettingsGateway,
    private val noticeRepository: UniNoticeRepository
) : BaseViewModel() {

    val noDataEvent = NoDataEventLiveData()
    val confirmationUrl = EventLiveData<String>()

    /**
     * Starts as null; because StateFlow skips values equal to the current one, setting the same
     * Event object again does not notify collectors.
     */
    val events = MutableStateFlow<Event?>(null)

    val uiState = MutableStateFlow(
        VerificationUiState(
            verificationMethods = emptyList(),
            isRefreshing = false
        )
    )

    /**
     * Both an API error and a successful response with null data post noDataEvent and keep the
     * previous method list; only non-null data replaces the list.
     */
    private suspend fun fetchRealAllowedMethods() {
        when (val result = api6.realAllowedMethods()) {
            is ApiResult.Error -> noDataEvent.postEvent()
            is ApiResult.Success -> result.data?.let { info ->
                val methods = verificationMethodsMapper.mapVerificationMethods(info)
                uiState.update { it.copy(verificationMethods = methods) }
            } ?: noDataEvent.postEvent()
        }
    }

    private suspend fun fetchRealStatus() {
        val result = api5.getMiniProfileSusIgnore()
        when (result) {
            is ApiResult.Success -> {
                // If anketaMini is null or is not a ProfileMini, isReal is null and nothing
                // changes.
                val isReal = (result.data?.anketaMini as? ProfileMini)?.isReal
                if (isReal == true) {
                    // The onboarding flag is reset before the event is set, so collectors reacting
                    // to RealStatusConfirmed already see the updated setting.
                    appSettingsGateway.setOnboardingDone(false)
                    events.value = Event.RealStatusConfirmed
                }
            }
            is ApiResult.Error, null -> {}
        }
    }

    /**
     * Returns null without launching anything when the notice has no id; otherwise returns the
     * launched Job.
     */
    fun loadNoticeData(action: PhotoVerification.Action.UniNotice): Job? {
        return action.notice.id?.let { noticeId ->
            viewModelScope.launch {
                noticeRepository.fetchNoticeIfNoTimeout(noticeId, null)
            }
        }
    }

    /**
     * All three callback branches emit LogoutSuccess; the session is cleared on completion and on
     * error, but not on onLogOutFailed.
     */
    fun logOut() {
        authorizeRepository.logOut(object : Callbacks.LogOutCallback {
            override fun onLogOutCompleted(message: String?) {
                authorizeRepository.clearSession()
                emitLogoutSuccess()
            }

            override fun onLogOutFailed(message: String?) {
                emitLogoutSuccess()
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                authorizeRepository.clearSession()
                emitLogoutSuccess()
            }
        })
    }

    private fun emitLogoutSuccess() {
        events.value = Event.LogoutSuccess
    }

    fun onMessengerVerificationOpenClick(vendor: MessengerVerificationVendor) {
        verificationController.requestMessengerConfirmationUrl(vendor, object : Callbacks.ConfirmationUrl {
            override fun onConfirmationUrlReceived(url: String?) {
                viewModelScope.launch {
                    // A null URL is reported the same way as a request error.
                    if (url == null) {
                        noDataEvent.postEvent()
                    } else {
                        confirmationUrl.postValueNow(url)
                    }
                }
            }

            override fun onError(processErrorInfo: ProcessErrorInfo?) {
                noDataEvent.postEvent()
            }
        })
    }

    /**
     * Fetching the methods finishes before the status check starts, and isRefreshing drops to
     * false only after both have returned.
     */
    fun refreshVerificationStatus() {
        viewModelScope.launch {
            uiState.update { it.copy(isRefreshing = true) }
            fetchRealAllowedMethods()
            fetchRealStatus()
            uiState.update { it.copy(isRefreshing = false) }
        }
    }

    sealed class Event {
        object LogoutSuccess : Event()
        object RealStatusConfirmed : Event()
    }
}
