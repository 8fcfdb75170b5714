// Stand-in for the base presenter of VK's sign-up screens (VK's auth kit, a sign-in service; no registry
// serves it): the view, the running calls, and the sign-up data that its steps share. Signing up with VK
// is not rebuilt: a step keeps what is entered and nothing is sent; only the members called.
package com.vk.auth.base

import com.vk.auth.main.AuthStatSender
import com.vk.auth.main.SignUpRouter
import com.vk.superapp.core.utils.VKCLogger
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import unnamed.CommonError
import unnamed.PasswordValidator
import unnamed.UnhandledCommonError

abstract class BaseAuthPresenter<V : Any> {

    protected var viewState: V? = null
        private set

    protected val disposables = CompositeDisposable()

    protected val signUpData: SignUpData
        get() = SignUpData.current

    protected val authParams: AuthParams
        get() = signUpData.authParams

    protected val authInteractor = AuthInteractor

    /** Where the step reports its screen's events. */
    protected val authRouter: AuthStatSender = object : AuthStatSender {}

    protected val passwordValidator: PasswordValidator
        get() = authParams.passwordPolicy ?: PasswordValidator.DEFAULT

    /** The sign-up's screens, as the host opens them. */
    protected val signUpRouter: SignUpRouter
        get() = Companion.signUpRouter

    /** The screen the statistics name. */
    abstract fun getScreen(): AuthStatSender.Screen

    /** A call failed and nothing else showed it: it is logged. */
    protected open fun showError(error: Throwable) {
        VKCLogger.logThrowable(error)
    }

    open fun attachView(view: V) {
        viewState = view
    }

    /** Cancels the running calls and lets the view go. */
    open fun onDestroy() {
        disposables.clear()
        viewState = null
    }

    /** Subscribes on the main thread; a failure goes to [onError] as a common error. */
    protected fun <T : Any> Single<T>.handleCommonErrors(
        onSuccess: (T) -> Unit,
        onError: (CommonError) -> Unit
    ): Disposable = observeOn(AndroidSchedulers.mainThread()).subscribe(onSuccess) { onError(UnhandledCommonError(it)) }

    companion object {
        /** The host's screens of the sign-up; the host sets it. */
        lateinit var signUpRouter: SignUpRouter
    }

    /** What the sign-up has gathered so far. */
    class SignUpData {
        val authParams = AuthParams()

        companion object {
            /** The sign-up under way, shared by its steps. */
            val current = SignUpData()
        }
    }

    /** The sign-up's login, session, entered password and password rules. */
    class AuthParams(
        var login: String? = null,
        var sid: String? = null,
        var password: String? = null,
        var passwordPolicy: PasswordValidator? = null
    )

    /** The sign-up's actions. */
    object AuthInteractor {

        /** Keeps [password] as the sign-up's password. */
        fun checkPassword(password: String, signUpData: SignUpData) {
            signUpData.authParams.password = password
        }
    }
}
