/*
 * Runs a two-step password change: first the current password is checked with the server, then a
 * new password pair is edited and sent through the settings controller. Screen state is a
 * StateFlow holding either Data (form fields, loading flag, error string resource) or Success.
 * One-off errors and forgot-password navigation go out through a SharedFlow of effects.
 * onNextClick sets currentPasswordEntered only after a successful check, and submitPasswordChange
 * reads its arguments from the current state.
 */
package ru.lorrevio.client.v3.ui.settings.password

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CheckPasswordRequest
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.controller.SettingsController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class ChangePasswordViewModel @Inject constructor (
    private val settingsController: SettingsController,
    private val api6: Api6,
    private val profileRepository: ProfileRepository
) : BaseViewModel() {

    sealed class State {
        data object Success: State()

        data class Data(
            val currentPassword:         String          = "",
            val newPassword:             Pair<String, String>  = "" to "",
            val currentPasswordEntered:  Boolean         = false,
            val btnLoading:              Boolean         = false,
            @StringRes val errorMessageResId: Int? = null,
        ): State()

        /**
         * When the state is Success this yields a fresh empty Data, so later edits restart the
         * form instead of failing the cast.
         */
        val data  get() = dataOrNull ?: Data()
        val dataOrNull get() = this as? Data
    }

    sealed class Effect {
        data class Error(val message: String?): Effect()
        data class GoToForgotPassword(val email: String) : Effect()

    }

    private val mutableState = MutableStateFlow<State>(State.Data())
    val state = mutableState.asStateFlow()

    /**
     * Created with no replay, so an effect emitted while nothing collects is dropped.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    private suspend fun loadEmail(onEmail: suspend (String) -> Unit) {
        // A null repository result is handled as an error with no API error, which ends in
        // Effect.Error with a null message.
        when (val result = profileRepository.getProfileEmail() ?: ApiResult.Error(null)) {
            is ApiResult.Success -> {
                // Both branches reset the state to an empty Data, which clears any passwords
                // already entered.
                mutableState.update { State.Data() }
                // A missing email emits an error and returns before onEmail is called.
                val email = result.data?.getEmail() ?: run {
                    mutableEffects.emit(Effect.Error(null))
                    return
                }
                onEmail(email)
            }

            is ApiResult.Error -> {
                logDebug("Profile email load error")
                mutableState.update { State.Data() }
                mutableEffects.emit(Effect.Error(result.apiError?.message))
            }
        }
    }

    fun changePassword(newPassword: String, currentPassword: String) {

        // The callback methods are not suspending, so errors go through emitError, which launches
        // a coroutine to emit. onPasswordChanged also reports its message as an error.
        settingsController.changePassword(newPassword, currentPassword, object : Callbacks.PasswordChangeCallback {

            override fun onSuccess(message: String?) {
                mutableState.update { State.Success }
            }

            override fun onError(error: ProcessErrorInfo?) {
                emitError(null)
            }

            override fun onPasswordChanged(message: String?) {
                emitError(message)
            }
        })
    }

    private fun emitError(message: String?) = viewModelScope.launch {
        mutableEffects.emit(Effect.Error(message))
    }

    fun setCurrentPass(currentPass: String) {
        mutableState.update {
            it.data.copy(currentPassword = currentPass, errorMessageResId = null)
        }
    }

    fun onForgotPasswordClick() {
        viewModelScope.launch {
            loadEmail { email ->
                mutableEffects.emit(Effect.GoToForgotPassword(email))
            }
        }
    }

    /**
     * For example, "abc" and "abd" set password_retry_error, and equal strings clear it.
     */
    fun setNewPass(newPass: String, newPassRepeat: String) {
        mutableState.update {
            it.data.copy(
                newPassword = newPass to newPassRepeat,
                errorMessageResId = if (newPass != newPassRepeat) R.string.password_retry_error else null
            )
        }
    }

    fun onNextClick() {
        // The snapshot is taken before the request, so the check uses the password as it was at
        // the click. The update below replaces the whole state with this snapshot.
        val state = mutableState.value.data
        mutableState.update { state.copy(btnLoading = true) }

        viewModelScope.launch {
            val result = api6.checkPasswordSus(CheckPasswordRequest(state.currentPassword))

            // Any failed result, or a flag that is null or false, is treated as a wrong password.
            if (result is ApiResult.Success && result.data?.isPasswordCorrect == true) {
                mutableState.update { it.data.copy(currentPassword = state.currentPassword, currentPasswordEntered = true, btnLoading = false, errorMessageResId = null) }
            } else {
                mutableState.update { it.data.copy(btnLoading = false, errorMessageResId = R.string.verification_password_description_error) }
            }
        }
    }

    fun submitPasswordChange() {
        // Only the first entry of the new password pair is passed on. The repeat is used only for
        // the mismatch message in setNewPass.
        val state = mutableState.value.data
        changePassword(
            newPassword      = state.newPassword.first,
            currentPassword  = state.currentPassword
        )
    }
}
