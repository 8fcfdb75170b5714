/*
 * Runs the sign-up password screen: it keeps the typed and repeated password, checks them on
 * submit and reports either success or a typed exception to the auth router. When the
 * strong-password feature is on, attachView subscribes to debounced text input from the view and
 * sends each new text to a server-side check. The security level in the check's response drives
 * the view's complexity display and decides whether the continue button is enabled.
 * passwordCheckDisposable and checkedPassword are shared by input handling and onDestroy, and
 * checkInProgress stops repeated check failures from showing more than one snackbar until a
 * response arrives.
 */
package com.vk.auth.enterpassword

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.AuthStatSender
import com.vk.auth.utils.addTo
import com.vk.core.extensions.isActive
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse
import com.vk.superapp.api.dto.account.AccountCheckPasswordResponse.SecurityLevel
import com.vk.superapp.core.utils.VKCLogger
import com.vk.toggle.anonymous.SakFeatures
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.CommonError
import unnamed.EnterPasswordView
import unnamed.PasswordCheckApi
import unnamed.PasswordValidator
import unnamed.TextChangeEvent

internal open class EnterPasswordPresenter : BaseAuthPresenter<EnterPasswordView>() {

    private val passwordChecker = PasswordCheckApi(authParams)
    /**
     * Falls back to 8 when the auth params carry no password policy.
     */
    private val minPasswordLength = authParams.passwordPolicy?.minLength ?: DEFAULT_MIN_PASSWORD_LENGTH

    private var checkInProgress = false

    private var password: String = authParams.password.orEmpty()

    /**
     * Starts equal to the prefilled password, so the equality check in submit passes until
     * setRepeatPassword is given a different value.
     */
    private var repeatPassword: String = password

    fun setRepeatPassword(newRepeatPassword: String) {
        repeatPassword = newRepeatPassword
    }

    private var passwordCheckDisposable: Disposable? = null

    /**
     * Holds the last text sent for checking, and stays empty until the first check starts.
     */
    private var checkedPassword: String = ""

    override fun getScreen() = AuthStatSender.Screen.PASSWORD

    fun getMinPasswordLength() = minPasswordLength

    fun isStrongPasswordEnabled() = SakFeatures.Type.FEATURE_STRONG_PASSWORD.isEnabled()

    fun submit() {
        // In strong-password mode the local length and equality checks are skipped, and the
        // password goes straight to the interactor.
        if (isStrongPasswordEnabled()) {
            authInteractor.checkPassword(password, signUpData)

            authRouter.onSuccess(getScreen())
        } else {
            when {
                // Length is tested before equality, so with a minimum of 8, "abc" against a repeat
                // of "abcd" reports only the too-short error.
                password.length < passwordValidator.minLength -> {
                    viewState?.showMinLengthError(passwordValidator.minLength)
                    RegistrationFunnel.trackIncorrectPassword()
                    authRouter.onError(getScreen(), PasswordIsTooShortException(passwordValidator.minLength))
                }
                password != repeatPassword -> {
                    viewState?.showPasswordsNotEqualError()
                    RegistrationFunnel.trackIncorrectPassword()
                    authRouter.onError(getScreen(), PasswordEqualityException())
                }
                else -> {
                    authInteractor.checkPassword(password, signUpData)

                    authRouter.onSuccess(getScreen())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the subscription of any pending check so its result no longer reaches the view
        // after the screen is gone.
        passwordCheckDisposable?.dispose()
    }

    fun onPasswordChanged(newPassword: String) {
        // With the strong-password feature on, this always passes false, which leaves enabling the
        // button to handlePasswordCheckResponse.
        viewState?.setContinueButtonEnabled(!isStrongPasswordEnabled() && !PasswordValidator.isBlank(newPassword))
        password = newPassword
    }

    override fun attachView(view: EnterPasswordView) {
        super.attachView(view)
        viewState?.fillPasswords(password, repeatPassword)
        authParams.login?.let { authRouter.onScreenOpened(it, authParams.sid != null) }

        if (isStrongPasswordEnabled()) {
            // The 300 ms debounce means typing quickly produces only one check, for the last text.
            // Results are moved to the main thread because the handlers update the view.
            view.passwordInputObservable
                .debounce(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { onPasswordInput(checkedPassword, it) }
                .addTo(disposables)
        }

        // The button starts disabled and waits for input or a check result to enable it.
        view.setContinueButtonEnabled(false)
    }

    // Starts a new check only when the text differs or no check is running
    private fun onPasswordInput(oldPassword: String, newPasswordChangeEvent: TextChangeEvent) {
        val newPassword = newPasswordChangeEvent.text.toString()
        if (oldPassword != newPassword || passwordCheckDisposable.isActive().not()) {
            when {
                // Empty text only shows the requirements and leaves any running check untouched.
                newPassword.isEmpty() -> {
                    viewState?.showPasswordRequirements()
                }
                else -> {
                    // Disposing the previous request before starting a new one means only the
                    // latest text's response can update the view.
                    passwordCheckDisposable?.dispose()
                    checkedPassword = newPassword
                    passwordCheckDisposable = passwordChecker.check(newPassword)
                        .handleCommonErrors(
                            onSuccess = { handlePasswordCheckResponse(it) },
                            onError = { onPasswordCheckError(it) }
                        )
                }
            }
        }
    }

    private fun onPasswordCheckError(error: CommonError) {
        val throwable = error.throwable

        VKCLogger.logThrowable(throwable)

        error.handle {
            // The flag stays set until a successful response clears it, so a run of failures shows
            // a single snackbar.
            if (!checkInProgress) {
                checkInProgress = true
                viewState?.showErrorSnackbar(throwable.message.orEmpty())
            }
        }
    }

    private fun handlePasswordCheckResponse(response: AccountCheckPasswordResponse) {
        checkInProgress = false

        when (response.securityLevel) {
            SecurityLevel.OK -> viewState?.showOkComplexity()
            SecurityLevel.NORMAL -> viewState?.showNormalComplexity(response.securityMessage.orEmpty())
            // ERROR and INVALID return early, so the continue button is not enabled for a rejected
            // password.
            SecurityLevel.ERROR -> {
                viewState?.showErrorComplexity(response.securityMessage.orEmpty())
                return
            }
            SecurityLevel.INVALID -> {
                viewState?.showInvalidComplexity(response.securityMessage.orEmpty())
                return
            }
            else -> Unit
        }

        viewState?.setContinueButtonEnabled(true)
    }

    class PasswordIsTooShortException(minLength: Int) : IllegalStateException()

    class PasswordEqualityException : IllegalStateException()

    companion object {
        private const val DEFAULT_MIN_PASSWORD_LENGTH = 8
    }
}
