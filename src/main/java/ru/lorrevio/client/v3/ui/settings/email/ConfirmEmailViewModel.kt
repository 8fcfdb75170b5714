/*
 * Drives an email-confirmation screen. initEmail stores the given address and edit flag.
 * checkEmail then either shows that address at once or, if it is empty, shows Loading and fetches
 * the profile email. onEmailChanged validates typed input into State.Data, and confirmEmail
 * submits it. Screen state goes out on a state flow, and one-off error messages on a shared flow.
 * The stored email decides whether confirmEmail resends the confirmation or requests a change of
 * address.
 */
package ru.lorrevio.client.v3.ui.settings.email

import android.content.res.Resources
import androidx.compose.runtime.Immutable
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import ru.lorrevio.client.R
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.core_module.profile.ProfileRepository
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.EmailChangeRequest
import ru.lorrevio.client.v2.utils.logDebug
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class ConfirmEmailViewModel @Inject constructor(
    private val profileRepository: ProfileRepository,
    private val resources: Resources,
    private val api: Api6
): BaseViewModel() {

    @Immutable
    sealed class State {

        data class Data(
            val emailInput: String = "",
            val emailEditable: Boolean = false,
            val emailErrorMessage: String? = null,
            val isConfirming: Boolean = false,
        ): State(){
            val hasError: Boolean get() = !emailErrorMessage.isNullOrEmpty()
        }

        data class Success(
            val newEmail: String
        ): State()

        data object Loading: State()

        /**
         * Loading and Success map to a blank Data, so an update through this replaces those
         * states: typing during Loading leaves a Data holding only the input, with emailEditable
         * false.
         */
        val dataOrDefault: Data get() = data ?: Data()

        val data: Data? get() = this as? Data
    }

    sealed class Effect {
        data class Error(val message: String?): Effect()
    }

    private val mutableState = MutableStateFlow<State>(State.Data())
    val state = mutableState.asStateFlow()

    /**
     * It has no replay, so an effect emitted while nothing collects is lost.
     */
    private val mutableEffects = MutableSharedFlow<Effect>()
    val effects = mutableEffects.asSharedFlow()

    private var email: String? = null
    private var emailEditable: Boolean = false

    private fun checkEmail() {
        // initial pass
        if(!email.isNullOrEmpty()) {
            mutableState.update {
                State.Data(
                    emailInput = email ?: "",
                    emailEditable = emailEditable,
                )
            }
            return
        }
        mutableState.update { State.Loading }
        // by API
        viewModelScope.launch {
            // A null from the repository is handled like a failed load with no message.
            val result = profileRepository.getProfileEmail() ?: ApiResult.Error(null)
            when(result) {
                is ApiResult.Success -> {
                    // success
                    val email = result.data?.email
                    // A profile without an email emits an error, but the state still becomes an
                    // empty Data and the stored email stays null.
                    if(email == null) {
                        // not found
                        mutableEffects.emit(Effect.Error(null))
                    } else {
                        // This assigns the field, not the local of the same name, so confirmEmail
                        // can later spot an unchanged address.
                        this@ConfirmEmailViewModel.email = email
                    }
                    mutableState.update {
                        State.Data(
                            emailInput = email ?: "",
                            emailEditable = emailEditable,
                        )
                    }
                }

                is ApiResult.Error -> {
                    // load error
                    logDebug(this, "Profile email load error")
                    mutableState.update { State.Data() }
                    mutableEffects.emit(Effect.Error(result.apiError?.message))
                }
            }
        }
    }

    fun confirmEmail() = viewModelScope.launch {
        // If the state is Loading or Success, the stored email is used. In Data the input is taken
        // even when it is empty, so Data with input "" gives "" and hits the error below.
        val emailValue = mutableState.first().data?.emailInput ?: email
        if(emailValue.isNullOrEmpty()) {
            mutableEffects.emit(Effect.Error(resources.getString(R.string.email_error)))
            return@launch
        }
        // submit email change
        mutableState.update { state -> state.dataOrDefault.copy(isConfirming = true) }
        // email is not changed
        val result = if(emailValue == email) {
            api.resendEmailConfirmation()
        }
        else {
            api.changeEmail(
                EmailChangeRequest(emailValue, null)
            )
        }

        // On error isConfirming is cleared; only Success replaces the state.
        when(result) {
            is ApiResult.Error -> {
                // error
                mutableState.update { state -> state.dataOrDefault.copy(isConfirming = false) }
                mutableEffects.emit(Effect.Error(result.apiError?.message))
            }

            is ApiResult.Success -> {
                // success
                mutableState.update { State.Success(emailValue) }
            }
        }
    }

    /**
     * An empty emailValue makes checkEmail fetch the address from the profile.
     */
    fun initEmail(
        emailValue: String,
        emailEditable: Boolean
    ) {
        this.email = emailValue
        this.emailEditable = emailEditable
        checkEmail()
    }

    fun onEmailChanged(emailInput: String) = viewModelScope.launch {
        // The input is checked against the Android platform's email address pattern on every
        // change.
        val isValidEmail = android.util.Patterns.EMAIL_ADDRESS.matcher(emailInput).matches()
        mutableState.update {
            state -> state.dataOrDefault.copy(
                emailInput = emailInput,
                emailErrorMessage = when {
                    // Blank input shows no error message, so hasError is false, though
                    // confirmEmail still rejects it.
                    emailInput.isNotEmpty() && !isValidEmail -> {
                        resources.getString(R.string.email_error)
                    }
                    else -> null
                }
            )
        }
    }

}
