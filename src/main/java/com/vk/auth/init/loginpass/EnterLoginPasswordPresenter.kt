/*
 * Runs the login-and-password screen: it keeps the typed login and password, pushes them into the
 * view and locks the login button until both pass PasswordValidator. On the first attach it
 * registers callbacks on the optional credentials loader. Credentials that come back, either
 * through those callbacks after the user confirms or through onActivityResult, are put into the
 * view and sent straight to authentication. Cancelled or empty results are tracked in
 * RegistrationFunnel and move focus to the login input when there are no saved users. Manual login
 * goes through authenticate with an error callback that shows the login error.
 */
package com.vk.auth.init.loginpass

import android.app.Activity
import android.content.Intent
import com.vk.auth.base.BasePasswordAuthPresenter
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.oauth.VkOAuthService
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger
import unnamed.AuthAction
import unnamed.Credentials
import unnamed.CredentialsManager
import unnamed.EnterLoginPasswordView
import unnamed.LoginRequestParams
import unnamed.PasswordAuthRequest
import unnamed.PasswordValidator
import unnamed.SilentAuthInfo

/**
 * With a null credentialsLoader no callbacks are registered and no results are parsed, but results
 * for the credentials request code are still consumed.
 */
internal open class EnterLoginPasswordPresenter(
    private val credentialsLoader: CredentialsManager.CredentialsLoader?
) : BasePasswordAuthPresenter<EnterLoginPasswordView>() {

    override val screen: AuthStatSender.Screen
        get() = AuthStatSender.Screen.LOGIN_PASSWORD

    /**
     * The presenter's copies of the inputs outlive the view, so a re-attached view gets them back
     * through syncViewState.
     */
    private var login = ""
    private var password = ""

    /**
     * Keeps the loader callbacks from being registered again each time a view is attached.
     */
    private var callbacksBound = false

    override fun attachView(view: EnterLoginPasswordView) {
        super.attachView(view)
        // Passing true writes the stored login and password into the new view before the button
        // lock is recomputed.
        syncViewState(update = true)
        if (!callbacksBound) {
            credentialsLoader?.registerCallbacks(
                SMART_LOCK_CREDENTIALS_RESULT_CODE,
                onSuccess = ::showCredentialsPicker,
                onCancel = {
                    RegistrationFunnel.trackSmartLockUseCanceled()
                    checkEmptyCredentials()
                }
            )
            callbacksBound = true
        }
        view.setUsers(usersHolder.users)
        hideProgress()
    }

    fun setPassword(password: String) {
        this.password = password
        // Passing false skips writing back into the view, which already shows what was typed, and
        // only refreshes the button lock.
        syncViewState(update = false)
    }

    fun setLogin(login: String) {
        this.login = login
        syncViewState(update = false)
    }

    fun onForgotPasswordClick() {
        // The current login is handed on so the recovery flow can start from it.
        router.open(AuthAction.Login(login, null))
        statSender.onElementClick(screen, AuthStatSender.Status.LOGIN, AuthStatSender.Element.FORGOT_PASSWORD_BUTTON)
    }

    fun onLoginClick() {
        val password = this.password
        // Failures reported through these params end in showLoginError.
        val requestParams = LoginRequestParams(onError = { onEnterError() })
        authenticate(
            authRequest = PasswordAuthRequest.create(login, password, null),
            authPresenterObserver = BasePasswordPresenterAuthObserver(),
            requestParams = requestParams
        )
        statSender.onElementClick(screen, AuthStatSender.Status.LOGIN, AuthStatSender.Element.LOGIN_BUTTON)
    }

    fun showProgress() {
        view?.setProgressVisible(true)
    }

    fun hideProgress() {
        view?.setProgressVisible(false)
    }

    fun loginWithOAuth(service: VkOAuthService) {
        AuthLibBridge.oauthManager.startAuthForService(service, authMetaInfo, null)
    }

    override fun onAuthFailed() {
        view?.showLoginError()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        when (requestCode) {
            // This branch returns true whatever the result code, so super never sees this request
            // code.
            SMART_LOCK_CREDENTIALS_RESULT_CODE -> {
                when {
                    // Both RESULT_OK and non-null data are needed. If parseResult yields null,
                    // nothing happens: no cancel tracking and no focus change.
                    resultCode == Activity.RESULT_OK && data != null -> {
                        credentialsLoader?.parseResult(data)
                            ?.let(::onCredentialsReceived)
                    }

                    else -> {
                        RegistrationFunnel.trackSmartLockUseCanceled()
                        checkEmptyCredentials()
                    }
                }
                return true
            }
        }
        return super.onActivityResult(requestCode, resultCode, data)
    }

    private fun syncViewState(update: Boolean) {
        if (update) {
            view?.apply {
                setLoginAndPassword(
                    login = login,
                    password = password
                )
            }
        }
        // The button stays locked if either field fails the validator, so both fields must pass
        // before it unlocks.
        view?.setLoginButtonLocked(
            PasswordValidator.isInvalid(login) || PasswordValidator.isInvalid(password)
        )
    }

    private fun onCredentialsReceived(credentials: Credentials) {
        RegistrationFunnel.trackSmartLockUseSucceeded()
        // Only the view gets the received values; the login and password fields are left unchanged
        // here.
        view?.setLoginAndPassword(
            login = credentials.login,
            password = credentials.password
        )
        // A null password is sent as an empty string. The request is marked as silent auth from
        // SilentAuthSource.BY_LOGIN.
        authenticate(
            authRequest = PasswordAuthRequest.create(
                login = credentials.login,
                password = credentials.password.orEmpty(),
                superAppToken = null
            ),
            silentAuthInfo = SilentAuthInfo(source = SilentAuthSource.BY_LOGIN)
        )
    }

    private fun onEnterError() {
        view?.showLoginError()
    }

    private fun checkEmptyCredentials() {
        // With saved users present the user list is shown instead, so focus stays where it is.
        if (usersHolder.users.isEmpty()) {
            view?.focusLoginInput()
        }
    }

    private fun showCredentialsPicker(credentials: Credentials) {
        // Any throwable from showing the confirmation is logged and swallowed, so the callback
        // never throws.
        try {
            view?.showCredentialsConfirmation(
                { onCredentialsReceived(credentials) },
                {
                    RegistrationFunnel.trackSmartLockUseCanceled()
                    checkEmptyCredentials()
                }
            )
        } catch (e: Throwable) {
            VKCLogger.logThrowable(e)
        }
    }

    companion object {
        /**
         * The same value is registered with the loader and matched in onActivityResult, so both
         * places must keep using this constant.
         */
        private const val SMART_LOCK_CREDENTIALS_RESULT_CODE = 16843
    }
}
