/*
 * Backs a change-email screen: the form lives in a State flow that is either Data (inputs, field
 * errors, a checking flag), Loading or Success, and one-shot messages and navigation go out
 * through the Effect flow. checkEmail or updateEmail fill the cached current email, and the input
 * handlers validate text as it is typed. changeEmail submits the form and maps backend error codes
 * to field messages; any other code becomes an Error effect. onForgotPasswordClick depends on the
 * cached email having been loaded first.
 */
package ru.lorrevio.client.v3.ui.settings.email

import android.content.res.Resources
import android.util.Patterns
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class ChangeEmailViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val res: Resources
) : BaseViewModel() {

    /**
     * Starts as an empty form, so the screen can render before any load.
     */
    private val mutableState = MutableStateFlow<State>(State.Data())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * With no replay or buffer, effects emitted while nothing collects are not kept.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    /**
     * Current account email; null or empty makes checkEmail load it from the profile.
     */
    private var email: String? = null

    fun changeEmail() {
        viewModelScope.launch {
            // The snapshot supplies the submitted values; the error branches below update the
            // current state, so text typed during the request is kept.
            val data = mutableState.first().data
            // dataOrNull leaves Loading or Success untouched instead of forcing them into a form.
            mutableState.update { it.dataOrNull?.copy(isChecking = true) ?: it }
            val email = data.emailInput
            val password = data.passwordInput
            // A null repository result becomes an Error with no apiError, so it reaches the else
            // branch and emits Error(null).
            when (val result = profileRepository.changeEmail(email, password) ?: ApiResult.Error(null)) {
                is ApiResult.Success -> mutableState.update { State.Success(email) }
                // Backend error codes that map to a field error
                is ApiResult.Error -> when (result.apiError?.errorCode) {
                    506 -> {
                        mutableState.update {
                            // it.data turns a non-Data state into a default empty form before the
                            // error is set.
                            it.data.copy(
                                emailErrorMessage = res.getString(R.string.email_error),
                                isChecking = false
                            )
                        }
                    }

                    82 -> {
                        mutableState.update {
                            it.data.copy(
                                passwordErrorMessage = res.getString(R.string.verification_password_description_error),
                                isChecking = false
                            )
                        }
                    }

                    1675736 -> {
                        mutableState.update {
                            it.data.copy(
                                emailErrorMessage = res.getString(R.string.email_exists_error),
                                isChecking = false
                            )
                        }
                    }

                    else -> {
                        // The effect reports the failure, so the field errors are cleared rather
                        // than kept from an earlier attempt.
                        mutableEffects.emit(Effect.Error(result.apiError?.message))
                        mutableState.update {
                            it.data.copy(
                                emailErrorMessage = null,
                                passwordErrorMessage = null,
                                isChecking = false
                            )
                        }
                    }
                }
            }
        }
    }

    fun checkEmail() {
        // Loads only once: a non-empty cached email skips the request.
        if (!email.isNullOrEmpty()) return
        // Loading replaces the form, and the Data() set afterwards holds defaults, so earlier
        // inputs are not restored.
        mutableState.update { State.Loading }
        viewModelScope.launch {
            when (val result = profileRepository.getProfileEmail() ?: ApiResult.Error(null)) {
                is ApiResult.Success -> {
                    mutableState.update { State.Data() }
                    // A success without an email emits Error(null) and leaves email null, so a
                    // later checkEmail asks again.
                    result.data?.email?.let { email = it }
                        ?: mutableEffects.emit(Effect.Error(null))
                }

                is ApiResult.Error -> {
                    logDebug("Profile email load error")
                    mutableState.update { State.Data() }
                    mutableEffects.emit(Effect.Error(result.apiError?.message))
                }
            }
        }
    }

    /**
     * A non-empty value makes the following checkEmail return at once; an empty string triggers
     * the load.
     */
    fun updateEmail(emailValue: String) {
        this.email = emailValue
        checkEmail()
    }

    /**
     * Uses the Android EMAIL_ADDRESS regex and requires the whole string to match.
     */
    private fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun onEmailChanged(emailInput: String) = viewModelScope.launch {
        // Empty input clears the error: "" gives null, while "a@" gives email_error.
        val isEmailValid = isValidEmail(emailInput)
        mutableState.update {
            it.data.copy(
                emailInput = emailInput,
                emailErrorMessage = if (!isEmailValid && emailInput.isNotEmpty()) res.getString(R.string.email_error) else null
            )
        }
    }

    fun onPasswordChanged(passwordInput: String) = viewModelScope.launch {
        // Rechecks the stored email on each password edit and clears the password error; unlike
        // onEmailChanged, an empty email gets email_error here.
        mutableState.update { state ->
            state.data.copy(
                passwordInput = passwordInput,
                emailErrorMessage = if (state.data.emailInput.isNotEmpty() && isValidEmail(state.data.emailInput)) {
                    null
                } else {
                    res.getString(R.string.email_error)
                },
                passwordErrorMessage = null
            )
        }
    }

    fun onForgotPasswordClick() = viewModelScope.launch {
        // Without a cached email, emits Error(null) instead of navigating.
        email?.let { email ->
            mutableEffects.emit(Effect.GoToForgotPassword(email))
        } ?: mutableEffects.emit(Effect.Error(null))
    }

    /**
     * Marked Immutable so Compose can treat the state as stable.
     */
    @Immutable
    sealed class State {
        data class Data(
            val emailInput: String = "",
            val passwordInput: String = "",
            val emailErrorMessage: String? = null,
            val passwordErrorMessage: String? = null,
            val isChecking: Boolean = false
        ) : State() {
            /**
             * Both inputs must be non-empty; errors count as absent when null or empty.
             */
            fun isFilled(): Boolean = emailInput.isNotEmpty() && passwordInput.isNotEmpty()
            fun hasNoErrors(): Boolean =
                emailErrorMessage.isNullOrEmpty() && passwordErrorMessage.isNullOrEmpty()
        }

        data object Loading : State()

        data class Success(val newEmail: String) : State()

        /**
         * Loading and Success have no form: data falls back to a fresh Data, and dataOrNull
         * returns null.
         */
        val data get() = dataOrNull ?: Data()
        val dataOrNull get() = this as? Data
    }

    sealed class Effect {
        data class Error(val message: String?) : Effect()
        data class GoToForgotPassword(val email: String) : Effect()
    }
}
