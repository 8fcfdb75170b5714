/*
 * Backs the password verification UI by keeping the typed password, an optional error string
 * resource and the delete-button flag in a StateFlow, and by sending one-off events through a
 * SharedFlow. Input changes clear any shown error. Submitting hands the current password to the
 * verification controller, whose callback either updates the state or emits an effect. The
 * forgot-password action first loads the profile email and emits its effect only when an email is
 * present.
 */
package ru.lorrevio.client.v3.ui.password

import androidx.annotation.StringRes
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class PasswordVerificationViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val verificationController: VerificationController,
) : BaseViewModel() {

    private val stateFlow = MutableStateFlow(State())
    val state: StateFlow<State> = stateFlow.asStateFlow()

    /**
     * No replay or buffer is configured, so an effect emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val effectFlow = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = effectFlow.asSharedFlow()

    fun onForgotPasswordClick() {
        viewModelScope.launch {
            loadEmail {
                effectFlow.emit(Effect.OpenForgotPassword(it))
            }
        }
    }

    /**
     * Each keystroke clears the error, and delete is enabled only for non-empty input, e.g. "a"
     * gives true and "" gives false.
     */
    fun onPasswordInputChanged(input: String) {
        stateFlow.update {
            it.copy(
                currentPassword = input,
                errorMessageResId = null,
                deleteEnabled = input.isNotEmpty()
            )
        }
    }

    fun submitPassword() {
        checkPassword(stateFlow.value.currentPassword)
    }

    private fun checkPassword(password: String) {
        verificationController.checkPassword(
            password,
            object : Callbacks.CheckPasswordCallback {
                // The wrong password stays in currentPassword, so the entry remains visible next
                // to the error while delete is disabled.
                override fun onPasswordIncorrect() {
                    stateFlow.update {
                        it.copy(
                            errorMessageResId = R.string.verification_password_description_error,
                            deleteEnabled = false
                        )
                    }
                }

                // The callback methods are not suspending, so emitting needs a coroutine launched
                // in viewModelScope; the password captured at submit time is sent, not the latest
                // input.
                override fun onPasswordCorrect() {
                    viewModelScope.launch {
                        effectFlow.emit(Effect.SendPasswordCorrect(password = password))
                    }
                }

                // The error details are discarded and a generic Error with a null message is
                // emitted.
                override fun onError(processErrorInfo: ProcessErrorInfo?) {
                    viewModelScope.launch {
                        effectFlow.emit(Effect.Error(null))
                    }
                }
            }
        )
    }

    private suspend fun loadEmail(onEmail: suspend (String) -> Unit) {
        // A null repository result is handled like an error, so the when needs no null branch.
        when (val result = profileRepository.getProfileEmail() ?: ApiResult.Error(null)) {
            is ApiResult.Success -> {
                val email = result.data?.email
                // A successful response without an email emits a generic Error, and onEmail is not
                // called.
                if (email != null) {
                    onEmail(email)
                } else {
                    effectFlow.emit(Effect.Error(null))
                }
            }

            is ApiResult.Error -> {
                logDebug("Email load error")
                effectFlow.emit(Effect.Error(message = result.apiError?.message))
            }
        }
    }

    @Immutable
    data class State(
        val currentPassword: String = "",
        @StringRes val errorMessageResId: Int? = null,
        val deleteEnabled: Boolean = false,
    )

    sealed class Effect {
        data class Error(val message: String?) : Effect()
        data class SendPasswordCorrect(val password: String) : Effect()
        data class OpenForgotPassword(val email: String) : Effect()
    }
}
