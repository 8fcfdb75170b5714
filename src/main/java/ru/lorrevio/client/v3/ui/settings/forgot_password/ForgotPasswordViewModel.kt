/*
 * Drives the password reset screen: onRestoreClick sends the e-mail to the reset endpoint inside
 * viewModelScope, and reports progress through state and failures through effects. State starts as
 * Restore with loading false and becomes Restore(loading = true) while the call runs. It then
 * returns to Restore(false) on error or moves to Success. Effects have no replay or buffer, so an
 * error emitted while nothing collects effects is lost.
 */
package ru.lorrevio.client.v3.ui.settings.forgot_password

import android.content.res.Resources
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
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.ResetByEmailRequest
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel

class ForgotPasswordViewModel @Inject constructor(
    private val api: Api6,
    private val resources: Resources,
) : BaseViewModel() {
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State.Restore())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Error messages travel here as one-off events rather than in state, so they are not shown
     * again when state is collected anew.
     */
    private val mutableEffects: MutableSharedFlow<Effect> = MutableSharedFlow()
    val effects: SharedFlow<Effect> = mutableEffects.asSharedFlow()

    fun onRestoreClick(email: String) {
        viewModelScope.launch {
            mutableState.update { State.Restore(loading = true) }

            val data = ResetByEmailRequest(email)
            when (val result = api.passwordResetRequestByEmail(data)) {
                is ApiResult.Error -> {
                    // Loading is cleared before the error effect is emitted, so the form is usable
                    // again when the message appears.
                    mutableState.update { State.Restore(loading = false) }
                    // Error code 506 is reported with the e-mail error text, anything else without a message
                    when (result.apiError?.errorCode) {
                        506 -> mutableEffects.emit(Effect.Error(resources.getString(R.string.email_error)))
                        else -> mutableEffects.emit(Effect.Error(null))
                    }
                }

                is ApiResult.Success -> {
                    // Success carries no data; the screen learns only that the server accepted the
                    // request.
                    mutableState.update { State.Success }
                }
            }
        }
    }

    sealed class Effect {
        data class Error(val message: String?) : Effect()
    }

    @Immutable
    sealed class State {
        data class Restore(val loading: Boolean = false) : State()
        data object Success : State()
    }
}
