/*
 * Drives the lock-user screen, holding its state in uiStateFlow and signalling through errorEvent
 * and closeEvent. updateLockType stores the lock type and error code, copies the type into the UI
 * state, then calls restart. restart raises the loading flag and, in viewModelScope, loads the
 * GDPR date for authorized accounts and then either credentials or the profile name, depending on
 * the stored lockType. It clears the flag once those loaders return. Logout goes through
 * LogoutInteractor, and its outcome comes back through logoutCallback.
 */
package ru.lorrevio.client.v3.ui.lockuser

import androidx.lifecycle.viewModelScope
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.navigation.NavigationStartPoint
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway
import ru.lorrevio.client.v2.network.api.data.IFormBuilder
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v3.domain.interactors.LogoutInteractor
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.ILockUserViewModel

class LockUserViewModel @Inject constructor(
    private val accountGateway: IAccountGateway,
    private val api5: Api5,
    private val api6: Api6,
    private val logoutInteractor: LogoutInteractor
) : BaseViewModel(), ILockUserViewModel {

    companion object {
        private const val settingsFormName = "personal"
        private const val nameFieldKey = "name"
    }

    val errorEvent = NoDataEventLiveData()
    override val closeEvent = NoDataEventLiveData()

    /**
     * Each loader changes only its own field through copy inside update, so writes from different
     * steps keep each other's fields.
     */
    val uiStateFlow = MutableStateFlow(
        LockUserUiState(
            isInitialLoading = false,
            lockType = LockType.IP,
            credentials = null,
            gdprDate = null,
        )
    )

    /**
     * restart reads this to pick a loader. Until updateLockType runs, the value falls into the
     * else branch, so only the GDPR load can happen.
     */
    private var lockType: LockType = LockType.ANKETA
    /**
     * Stays -1 until updateLockType sets it. Outside code can read it but cannot change it.
     */
    var errorCode: Int = -1
        private set
    private var userName: String = ""

    /**
     * The field must be assigned before restart, because the launched coroutine reads lockType
     * rather than the argument.
     */
    fun updateLockType(lockType: LockType, errorCode: Int) {
        this.lockType = lockType
        this.errorCode = errorCode
        uiStateFlow.update {
            it.copy(lockType = lockType)
        }
        restart()
    }

    private suspend fun loadCredentials() {
        this@LockUserViewModel.logTrace("Start loading user credentials")
        // A null result from getCredentials is treated like an error and emits errorEvent.
        when (val result = api5.getCredentials() ?: ApiResult.Error(null)) {
            is ApiResult.Error -> {
                this@LockUserViewModel.logTrace("user credentials load error")
                errorEvent.emitEvent()
            }
            is ApiResult.Success -> {
                this@LockUserViewModel.logTrace("user credentials loaded successfull")
                uiStateFlow.update { it.copy(credentials = result.data) }
            }
        }
    }

    private suspend fun loadGdpr() {
        this@LockUserViewModel.logTrace("Start loading gdpr status")
        when (val result = api6.getGdprStatusSus()) {
            is ApiResult.Error -> {
                errorEvent.emitEvent()
            }
            is ApiResult.Success -> {
                val response = result.data
                // A successful but empty response returns quietly, with no error event and
                // gdprDate unchanged.
                if (response == null) {
                    return
                }
                // A zero consent time is treated as no date, so gdprDate keeps whatever value it
                // had.
                if (response.consentGivenAt() == 0L) {
                    this@LockUserViewModel.logTrace("gdpr status unavailable")
                } else {
                    // The multiplication by 1000 turns seconds into the milliseconds Date expects.
                    // For example, 60 becomes Date(60000).
                    val date = Date(response.consentGivenAt() * 1000L)
                    this@LockUserViewModel.logTrace("gdpr status: $date")
                    uiStateFlow.update { it.copy(gdprDate = date) }
                }
            }
        }
    }

    private suspend fun loadProfileSettingsForm() {
        when (val result = api5.getSettingsFormSus(settingsFormName) ?: ApiResult.Error(null)) {
            is ApiResult.Error -> {
                // An error whose response still implements IFormBuilder is handled as a loaded
                // form. The name is read from it and no errorEvent is emitted.
                val response = result.apiError?.response
                if (response is IFormBuilder) {
                    this@LockUserViewModel.logTrace("Settings form was loaded")
                    // A missing form, field or value leaves userName as an empty string.
                    userName = response.formBuilder?.getFieldByFormField(nameFieldKey)?.stringValue ?: ""
                } else {
                    this@LockUserViewModel.logTrace("Settings form was not loaded")
                    errorEvent.emitEvent()
                }
            }
            is ApiResult.Success -> {
                this@LockUserViewModel.logTrace("Settings form was loaded")
                userName = result.data?.formBuilder?.getFieldByFormField(nameFieldKey)?.stringValue ?: ""
            }
        }
    }

    fun logout(startPoint: NavigationStartPoint) {
        logoutInteractor.logOutAndUnregisterPush(
            startPoint = startPoint,
            callback = logoutCallback
        )
    }

    fun notifyClose() {
        closeEvent.emitEvent()
    }

    /**
     * Completion and onError both post errorEvent. onLogOutFailed leaves every event untouched.
     */
    private val logoutCallback = object : Callbacks.LogOutCallback {
        override fun onLogOutCompleted(message: String?) {
            errorEvent.postEvent()
        }

        override fun onLogOutFailed(message: String?) {
        }

        override fun onError(processErrorInfo: ProcessErrorInfo?) {
            errorEvent.postEvent()
        }
    }

    fun restart() {
        // The flag is set synchronously, before the coroutine starts, so observers see loading at
        // once.
        uiStateFlow.update { it.copy(isInitialLoading = true) }
        viewModelScope.launch {
            // The GDPR load runs first and to completion, so the credentials or form request waits
            // for it.
            if (accountGateway.isAuthorized) {
                loadGdpr()
            }
            // Lock types other than IP and NAME trigger no further load.
            when (lockType) {
                LockType.IP -> loadCredentials()
                LockType.NAME -> loadProfileSettingsForm()
                else -> {
                }
            }
            // This runs only after the chosen loaders return, including when they emitted
            // errorEvent.
            uiStateFlow.update { it.copy(isInitialLoading = false) }
        }
    }
}
