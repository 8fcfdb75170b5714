/*
 * Drives a screen that checks the user's password and then verifies them with a social sign-in
 * access token. Typed text goes through onPasswordChanged into the screen state flow.
 * onPasswordCheckClick sends that text to the server, and a correct answer moves the screen to
 * VERIFICATION and publishes the password through passwordEvent. onSocialAuthResult then takes the
 * sign-in outcome. Only an access-token payload reaches the server, reusing the password stored
 * during the check; every other outcome just fires socialAuthEvent.
 */
package ru.lorrevio.client.v3.ui.verification

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.CheckPasswordRequest
import ru.lorrevio.client.v2.network.api.retrofit.request.v6.VerificationBySocialAccessTokenRequest
import ru.lorrevio.client.v2.network.api.retrofit.response.v6.CheckPasswordResponse
import ru.lorrevio.client.v3.domain.controller.VerificationController
import ru.lorrevio.client.v3.ui.socialauth.SocialAuthResult
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.core_module.ApiResult
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import ru.lorrevio.client.v3.mvp.common.model.EventLiveData

class VerificationBySocialViewModel @Inject constructor(
    private val verificationController: VerificationController,
    private val api: Api6
) : BaseViewModel() {
    /**
     * Published once, by beginVerification, with the password that passed the check.
     */
    val passwordEvent = EventLiveData<String>()
    val successEvent = NoDataEventLiveData()
    /**
     * Fired for every social sign-in outcome; for a token payload it fires only after the server
     * call returns.
     */
    val socialAuthEvent = NoDataEventLiveData()
    /**
     * Stays empty until a password check succeeds, and later edits to the input never change it.
     */
    private var password: String = ""
    /**
     * Starts at INIT with empty input, no error and the check button disabled.
     */
    private val _screenState = MutableStateFlow(
        VerificationBySocialUiState(
            passwordInput = "",
            state = ScreenState.INIT,
            passwordHasError = false,
            passwordCheckBtnEnabled = false
        )
    )
    val screenState get() = _screenState
    fun onPasswordCheckClick() {
        viewModelScope.launch {
            // Sends the password held in screen state; the private password field is only set
            // once the check succeeds.
            val result: ApiResult<CheckPasswordResponse> = api.checkPasswordSus(
                CheckPasswordRequest(_screenState.value.passwordInput)
            )
            // An error result and an answer that is not correct are handled the same way: the
            // error shows and the button stays disabled until the input changes.
            when (result) {
                is ApiResult.Error -> {
                    _screenState.update {
                        it.copy(
                            passwordHasError = true,
                            passwordCheckBtnEnabled = false
                        )
                    }
                }
                is ApiResult.Success -> {
                    // A null data payload counts as incorrect, because only an exact true passes.
                    if (result.data?.isPasswordCorrect == true) {
                        // The input is read again after the request returns, so text typed while
                        // it was pending is what gets stored and published.
                        beginVerification(_screenState.value.passwordInput)
                    } else {
                        _screenState.update {
                            it.copy(
                                passwordHasError = true,
                                passwordCheckBtnEnabled = false
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The parameter shadows the private password field, so typing only edits screen state. Any
     * edit clears the error, and the button follows emptiness: input "" disables it and "a"
     * enables it.
     */
    fun onPasswordChanged(password: String) {
        _screenState.update {
            it.copy(
                passwordInput = password,
                passwordHasError = false,
                passwordCheckBtnEnabled = password.isNotEmpty()
            )
        }
    }

    fun onSocialAuthResult(result: SocialAuthResult) {
        when (result) {
            // Cancels, messenger links, unknown errors and non-token payloads make no request and
            // fire socialAuthEvent right away.
            SocialAuthResult.Cancel -> socialAuthEvent.trigger()
            is SocialAuthResult.ExternalMessengerLink -> socialAuthEvent.trigger()
            is SocialAuthResult.Success -> when (val data = result.payload) {
                is SocialAuthResult.Payload.Code -> socialAuthEvent.trigger()
                is SocialAuthResult.Payload.GoogleIdToken -> socialAuthEvent.trigger()
                is SocialAuthResult.Payload.PKCE -> socialAuthEvent.trigger()
                is SocialAuthResult.Payload.Token -> {
                    // The request sends the payload's appId, vendor and token together with the
                    // stored password.
                    viewModelScope.launch {
                        val apiResult =
                            api.verificationBySocialAccessTokenSus(VerificationBySocialAccessTokenRequest().also {
                                it.appId = data.appId
                                it.provider = data.vendor.stringRepresentation
                                it.accessToken = data.token
                                // This sends the private password field, which beginVerification
                                // stores before publishing it.
                                it.password = password
                            })
                        when (apiResult) {
                            is ApiResult.Error -> {
                                successEvent.trigger()
                                socialAuthEvent.trigger()
                            }
                            is ApiResult.Success -> socialAuthEvent.trigger()
                        }
                    }
                }
            }
            SocialAuthResult.UknownError -> socialAuthEvent.trigger()
        }
    }

    private fun beginVerification(password: String) {
        // Returns early when the screen is already in VERIFICATION, so a second successful check
        // neither overwrites the stored password nor publishes it again.
        if (_screenState.value.state == ScreenState.VERIFICATION) {
            return
        }
        // The password is stored before the state switch and the event, so a social result handled
        // after the event sees it.
        this.password = password
        _screenState.update {
            it.copy(state = ScreenState.VERIFICATION)
        }
        passwordEvent.publish(password)
    }

    /**
     * This class only ever moves the screen from INIT to VERIFICATION.
     */
    enum class ScreenState {
        INIT,
        PASSWORD_CHECK,
        VERIFICATION,
    }
}
