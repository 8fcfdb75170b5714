/*
 * Drives a password-entry screen that completes one of several login flows, chosen by the kind of
 * AskPasswordData it is given. setAskPasswordData must run before onPasswordEntered or onClose,
 * since both read the lateinit field; it also picks the profile header the view shows. An entered
 * password goes to extend-token login, silent-token extension, or a login/sid authorize request.
 * Each is an Rx stream that toggles view progress and, on success, finishes the router; the
 * extend-token and silent-token flows also record a LoginResult first. On close the presenter
 * reports funnel events, unregisters its auth listener, disposes pending work and posts the
 * recorded result on LoginResultBus.
 */
package com.vk.auth.ui.password.askpassword

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import com.vk.auth.handlers.NeedValidationHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.SilentAuthSource
import com.vk.auth.main.VkClientAuthLib
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.exceptions.AuthException
import unnamed.AskPasswordData
import unnamed.AskPasswordPresenterContract
import unnamed.AskPasswordRouter
import unnamed.AskPasswordView
import unnamed.AuthCallback
import unnamed.AuthErrorHandlerConfig
import unnamed.AuthHelper
import unnamed.AuthLoginResult
import unnamed.AuthResult
import unnamed.CommonApiError
import unnamed.CredentialsResult
import unnamed.DisposableContainer
import unnamed.DisposableExt
import unnamed.DisposableHandle
import unnamed.ExtendLoginErrorHandler
import unnamed.ExtendTokenPasswordData
import unnamed.LoginPasswordData
import unnamed.LoginResult
import unnamed.LoginResultBus
import unnamed.NoLoginResult
import unnamed.PasswordAuthRequest
import unnamed.PasswordLoginResult
import unnamed.PlainLoginPasswordData
import unnamed.PrefilledLoginPasswordData
import unnamed.RxObservable
import unnamed.SidPasswordData
import unnamed.SilentAuthSettings
import unnamed.SilentTokenLoginResult
import unnamed.SilentTokenPasswordData
import unnamed.SuperappKit
import unnamed.ValidationRouter

/**
 * The context is later unwrapped to find the hosting FragmentActivity and Activity, so it must
 * come from inside one.
 */
internal class VkAskPasswordPresenter(
    private val context: Context,
    private val view: AskPasswordView,
    private val router: AskPasswordRouter
) : AskPasswordPresenterContract {

    /**
     * Reading this before setAskPasswordData throws UninitializedPropertyAccessException.
     */
    private lateinit var askPasswordData: AskPasswordData
    /**
     * Starts as NoLoginResult and is replaced only by success callbacks, so closing without a
     * success posts NoLoginResult.
     */
    private var loginResult: LoginResult = NoLoginResult
    /**
     * Cleared only by the need-validation handler's callback; onClose then skips router.finish().
     */
    private var finishOnExit = true
    /**
     * Holds every subscription this presenter starts; onClose disposes them all at once.
     */
    private val disposables = DisposableContainer()

    /**
     * An auth completed through VkClientAuthLib is recorded as AuthLoginResult stamped with the
     * current time in milliseconds, then the screen finishes.
     */
    private val authListener = object : AuthCallback {
        override fun onAuth(authResult: AuthResult) {
            loginResult = AuthLoginResult(authResult.userId(), authResult.accessToken(), authResult.secret(), System.currentTimeMillis())
            router.finish()
        }
    }

    /**
     * Lazy, so the view is asked for its router only on first use.
     */
    private val validationRouter by lazy { view.getValidationRouter() }

    override fun f(): ValidationRouter = validationRouter

    /**
     * Must be balanced by onClose, which removes the same listener.
     */
    fun registerAuthListener() {
        VkClientAuthLib.l(authListener)
    }

    /**
     * Dispatches on the runtime type of askPasswordData, testing ExtendTokenPasswordData and
     * SilentTokenPasswordData first; data matching no branch does nothing beyond clearing the
     * error.
     */
    fun onPasswordEntered(password: String) {
        view.clearError()

        val d = askPasswordData
        when (d) {
            is ExtendTokenPasswordData -> {
                loginWithPassword(d, password)
            }
            is SilentTokenPasswordData -> {
                silentAuthWithPassword(d, password)
            }
            is LoginPasswordData -> {
                // The login flow carries the user's login, the sid and the data's flow-stats flag.
                val request = PasswordAuthRequest.create(login = d.login(), password = password, sid = d.sid(), isFlowStatsEnabled = d.isFlowStatsEnabled())
                // Marked BY_LOGIN before subscribing, so error handlers that read
                // getSilentAuthSettings see this source.
                AuthLib.c().a().setSilentAuthSettings(SilentAuthSettings(source = SilentAuthSource.BY_LOGIN))

                subscribeAuthObservable(AuthHelper.authorize(context, request))
            }
            is SidPasswordData -> {
                // The sid-only flow sends an empty login and always disables flow stats.
                val request = PasswordAuthRequest.create(login = "", password = password, sid = d.sid(), isFlowStatsEnabled = false)
                AuthLib.c().a().setSilentAuthSettings(SilentAuthSettings(source = SilentAuthSource.BY_LOGIN))

                subscribeAuthObservable(AuthHelper.authorize(context, request))
            }
        }
    }

    fun onNeedHelp() {
        RegistrationFunnel.n0(null)
        router.openHelp()
    }

    fun onForgotPasswordClicked() {
        router.openRestore()
    }

    fun onOtherWayClicked() {
        view.showOtherWays()
    }

    fun onExitRequested() {
        router.goBack()
    }

    fun onRestoreClicked() {
        router.openRestore()
    }

    /**
     * The funnel event depends on both data kind and result; for example, ExtendTokenPasswordData
     * with NoLoginResult reports z0, and with PasswordLoginResult or AuthLoginResult reports I.
     * Any other pair reports nothing.
     */
    fun onClose() {
        val d = askPasswordData
        when (d) {
            is ExtendTokenPasswordData -> {
                when (loginResult) {
                    is NoLoginResult -> RegistrationFunnel.z0()
                    is PasswordLoginResult, is AuthLoginResult -> RegistrationFunnel.I()
                    else -> Unit
                }
            }
            is SilentTokenPasswordData -> {
                when (loginResult) {
                    is NoLoginResult -> RegistrationFunnel.A0()
                    is SilentTokenLoginResult -> RegistrationFunnel.I()
                    else -> Unit
                }
            }
            is PrefilledLoginPasswordData -> {
                when (loginResult) {
                    is NoLoginResult -> RegistrationFunnel.C0()
                    is AuthLoginResult -> RegistrationFunnel.K()
                    else -> Unit
                }
            }
            is PlainLoginPasswordData -> {
                when (loginResult) {
                    is NoLoginResult -> RegistrationFunnel.B0()
                    is AuthLoginResult -> RegistrationFunnel.J()
                    else -> Unit
                }
            }
        }

        // Unregistering and disposing before posting stops late callbacks from changing
        // loginResult after it has been published.
        VkClientAuthLib.Q(authListener)
        disposables.dispose()
        LoginResultBus.getInstance().post(loginResult)
        if (finishOnExit) {
            router.finish()
        }
    }

    /**
     * Trades the extend-token data plus the password for a new token; progress shows on subscribe
     * and hides after the stream terminates, on success or error.
     */
    private fun loginWithPassword(authMeta: ExtendTokenPasswordData, password: String) {
        val observable = SuperappKit.getSuperappApi().getAuth().loginWithPassword(authMeta.userId(), password, authMeta.token(), authMeta.appId())
            .doOnSubscribe {
                view.showProgress()
            }.doAfterTerminate {
                view.hideProgress()
            }

        // The handle returned by b0 joins disposables, so onClose cancels an in-flight request.
        DisposableExt.addTo(
            b0(
                observable,
                {
                    RegistrationFunnel.G()
                    // Stamped with the current time in milliseconds when the response arrives.
                    loginResult = PasswordLoginResult(it.accessToken(), it.secret(), System.currentTimeMillis())
                    router.finish()
                },
                this::handleError,
                buildErrorHandlerConfig()
            ),
            disposables
        )
    }

    /**
     * Avatar colours and initials come from the same accounts list in the same order, so the two
     * lists line up by index.
     */
    private fun silentAuthWithPassword(authData: SilentTokenPasswordData, password: String) {
        val observable = SuperappKit.getSuperappApi().getAuth().extendSilentToken(
            userId = authData.userId(),
            password = password,
            sid = authData.sid(),
            avatarBgColors = authData.accounts().map { it.avatarBgColor() },
            initials = authData.accounts().map { it.initials() }
        ).doOnSubscribe {
            view.showProgress()
        }.doAfterTerminate {
            view.hideProgress()
        }

        DisposableExt.addTo(
            b0(
                observable,
                {
                    RegistrationFunnel.G()
                    // The whole response is stored as the login result.
                    loginResult = SilentTokenLoginResult(it)
                    router.finish()
                },
                this::handleError,
                buildErrorHandlerConfig()
            ),
            disposables
        )
    }

    /**
     * ExtendTokenPasswordData loads account info. Prefilled and sid data show their userInfo, or
     * the unavailable state when it is null. Every other kind shows unavailable.
     */
    fun setAskPasswordData(data: AskPasswordData) {
        this.askPasswordData = data
        when (data) {
            is ExtendTokenPasswordData -> loadAccountInfo(data)
            is PrefilledLoginPasswordData -> data.userInfo()?.let { userInfo ->
                view.showUserInfo(userInfo.firstName(), userInfo.lastName(), userInfo.avatarUrl(), isOauth = false)
            } ?: view.showUserInfoUnavailable()
            is SidPasswordData -> data.userInfo()?.let { userInfo ->
                view.showUserInfo(userInfo.firstName(), userInfo.lastName(), userInfo.avatarUrl(), isOauth = false)
            } ?: view.showUserInfoUnavailable()
            else -> view.showUserInfoUnavailable()
        }
    }

    /**
     * Uses the cached profile when the id matches the current user; otherwise it fetches the
     * profile over the network.
     */
    private fun loadAccountInfo(authData: ExtendTokenPasswordData) {
        val userId = authData.userId()
        val profileInfo = VkClientAuthLib.A()
        // isOauth only affects the fetched-profile branch; the current-profile branch always
        // passes true.
        val isOauth = authData.appId() != SuperappApiCore.g()

        // info of current profile
        if (profileInfo != null && userId == SuperappKit.getAuthBridge().getCurrentUser().getUserId()) {
            view.showUserInfo(
                firstName = profileInfo.firstName(),
                lastName = profileInfo.lastName(),
                iconUrl = profileInfo.avatarUrl(),
                isOauth = true
            )
            // Skips the network fetch when the cached profile was shown.
            return
        }

        // info of another profile
        DisposableExt.addTo(
            SuperappKit.getSuperappApi().getAccount().getProfileInfo(userId).subscribe(
                {
                    view.showUserInfo(
                        firstName = it.firstName(),
                        lastName = it.lastName(),
                        iconUrl = it.avatarUrl(),
                        isOauth = isOauth
                    )
                },
                {
                    // Any fetch failure falls back to the unavailable state.
                    view.showUserInfoUnavailable()
                }
            ),
            disposables
        )
    }

    private fun onAuthDataReceived(it: CredentialsResult.Received) {
        // Credentials surfaced during error handling are pushed into the view's input fields.
        view.applyCredentials(it.getCredentials())
    }

    /**
     * Used by both token flows, so new credentials received during error handling reach
     * onAuthDataReceived.
     */
    private fun buildErrorHandlerConfig() = AuthErrorHandlerConfig(onNewCredentialsReceived = ::onAuthDataReceived)

    /**
     * Also used by the error handlers to resubmit, so a retried request goes through the same
     * progress toggling and error path.
     */
    private fun subscribeAuthObservable(observable: RxObservable<AuthResult>) {
        val showProgressOnSubscribe: (DisposableHandle) -> Unit = {
            view.showProgress()
        }

        val hideProgressOnCompletion: () -> Unit = {
            view.hideProgress()
        }

        val observable: RxObservable<AuthResult> = observable
            .doOnSubscribe(showProgressOnSubscribe)
            .doAfterTerminate(hideProgressOnCompletion)

        // On success every registered callback gets onAuth through AuthLib.b before the screen
        // finishes; errors go to handleExtendLoginError.
        DisposableExt.addTo(
            n(
                observable,
                { authResult ->
                    AuthLib.b { it.onAuth(authResult) }
                    // loginResult is not assigned on this path.
                    router.finish()
                },
                { this.handleExtendLoginError(it) }
            ),
            disposables
        )
    }

    private fun handleError(commonError: CommonApiError) {
        val error = commonError.a()
        // The view shows the error only through the callback handed to commonError.d.
        commonError.d { view.showError(error) }
    }

    /**
     * Need-validation errors go to NeedValidationHandler; other errors are offered to
     * ExtendLoginErrorHandler and shown through handleError only if it declines them.
     */
    private fun handleExtendLoginError(commonError: CommonApiError) {
        val error = commonError.a()
        val authModel = AuthLib.c().a()

        // unwrap the context down to the hosting activity
        var fragmentContext = context
        // Walks the ContextWrapper chain until it reaches a FragmentActivity or a non-wrapper; a
        // theme wrapper around the activity unwraps in one step.
        while (fragmentContext !is FragmentActivity && fragmentContext is ContextWrapper) {
            fragmentContext = fragmentContext.baseContext
        }
        // Throws NullPointerException if the chain holds no FragmentActivity; this runs for every
        // error, validation errors included.
        val fragmentActivity = (fragmentContext as? FragmentActivity)!!
        val errorHandler = ExtendLoginErrorHandler(fragmentActivity) { subscribeAuthObservable(it) }

        if (error is AuthException.NeedValidationException) {
            var activityContext = context
            // The same walk, but it stops at any Activity.
            while (activityContext !is Activity && activityContext is ContextWrapper) {
                activityContext = activityContext.baseContext
            }
            val activity = (activityContext as? Activity)!!
            NeedValidationHandler(
                activity,
                authModel.getSilentAuthSettings(),
                { subscribeAuthObservable(it) },
                { finishOnExit = false },
                view.getValidationRouter()
            ).c(error.a(), error.b(), disposables)
            return
        }

        // Two no-op callbacks are passed; if the handler takes the error, commonError.c() is
        // called in place of showing it.
        if (!errorHandler.tryHandle(error, authModel.getSilentAuthSettings(), {}, {})) {
            handleError(commonError)
        } else {
            commonError.c()
        }
    }
}
