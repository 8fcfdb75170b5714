/*
 * Runs the password-check flow for a PasswordCheckView: it starts a check for a login, submits the
 * typed password and hands the auth result to every registered AuthLib callback.
 * startPasswordCheck stores the login that submitPassword later sends, so it must be called first.
 * Every request goes through SuperAppApi.superappApi.account and is added to one
 * CompositeDisposable that dispose releases. ApiCallbacks routes specific failures to
 * onInitPasswordError or showPasswordError, and other errors go to the common-error lambdas.
 */
package com.vk.auth.ui.checkaccess

import android.content.Context
import android.widget.Toast
import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.api.ApiCallbacks
import com.vk.auth.api.ApiRequest
import com.vk.auth.base.RxPresenter
import com.vk.auth.main.AuthLib
import com.vk.auth.router.AuthNavigationConfig
import com.vk.auth.router.AuthResult
import com.vk.auth.router.AuthRouter
import com.vk.auth.router.UserDataConfirmation
import com.vk.auth.utils.addTo
import com.vk.superapp.api.dto.auth.InitPasswordCheckResponse
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import unnamed.ApiErrorViewDelegate
import unnamed.CommonError
import unnamed.R
import unnamed.SuperAppApi
import unnamed.UnhandledCommonError

internal class PasswordCheckPresenter(
    private val context: Context,
    private val view: PasswordCheckView,
    private val router: AuthRouter
) : RxPresenter {

    private val disposables = CompositeDisposable()

    /**
     * Lazy, so the view builds its delegate only when the delegate is first used.
     */
    override val errorDelegate: ApiErrorViewDelegate by lazy { view.createErrorDelegate() }

    /**
     * Null until startPasswordCheck runs, and passed as null to checkPassword if submitPassword
     * comes first.
     */
    private var login: String? = null

    internal fun startPasswordCheck(checkPasswordData: CheckPasswordData) {
        login = checkPasswordData.login
        view.showUserInfo(checkPasswordData.userName, checkPasswordData.maskedPhone, checkPasswordData.sid)

        SuperAppApi.superappApi
            .account
            .initPasswordCheck(login)
            .subscribe(
                {
                    // PASSWORD reveals the input form. SMS_CODE dismisses the sheet, which sets
                    // the fragment's dismissed flag so sessions stay open, and routes to the SMS
                    // code screen. Any other flow is ignored.
                    when (it.flow) {
                        InitPasswordCheckResponse.Flow.PASSWORD -> {
                            view.showContent()
                        }
                        InitPasswordCheckResponse.Flow.SMS_CODE -> {
                            view.dismissDialog()
                            router.openSmsCode(
                                login = login,
                                phone = checkPasswordData.phone,
                                maskedPhone = checkPasswordData.maskedPhone
                            )
                        }
                        else -> Unit
                    }
                },
                { commonError ->
                    view.showCommonError(code = (commonError.throwable as? VKApiExecutionException)?.code, commonError = commonError)
                },
                ApiCallbacks(onInitError = ::onInitPasswordError)
            )
            .addTo(disposables)
    }

    internal fun submitPassword(pass: String) {
        // doOnSubscribe and doFinally wrap the request in the continue button's loading state, so
        // it stops on success, on error or on disposal.
        val initPasswordObservable = SuperAppApi.superappApi.account.checkPassword(pass = pass, login = login)
            .doOnSubscribe { showLoading(it) }
            .doFinally { hideLoading() }

        initPasswordObservable.subscribe(
                {
                    view.dismissDialog()
                    // After the sheet is dismissed, the result goes to each registered session's
                    // onAuthResult.
                    AuthLib.forEachCallback { session -> session.onAuthResult(it) }
                },
                ::handleLoginError,
                ApiCallbacks(onPasswordError = ::showPasswordError)
            )
            .addTo(disposables)
    }

    internal fun openUserDataConfirmation() {
        // Opens confirmation only when the API config holds a value; otherwise a long toast shows
        // an error string.
        SuperAppApi.getConfig()
            .getApiConfig()
            .apiConfigValue
            ?.also {
                router.openUserDataConfirmation(
                    UserDataConfirmation(
                        it,
                        null,
                        AuthNavigationConfig.default
                    )
                )
            } ?: Toast.makeText(
                context,
                context.getString(R.string.vk_login_confirmation_user_data_error),
                Toast.LENGTH_LONG
            ).show()
    }

    internal fun finishFlow() {
        router.finish(AuthResult.Finish(null, null))
    }

    fun dispose() {
        // Cancels pending requests; RxJava disposes anything added to the container after this
        // point right away.
        disposables.dispose()
    }

    private fun showLoading(disposable: Disposable) {
        view.showLoading()
    }

    private fun hideLoading() {
        view.hideLoading()
    }

    private fun onInitPasswordError(it: ApiRequest.Result) {
        // Results whose error is not a VKApiExecutionException are dropped; otherwise its code
        // lets the fragment choose a layout, such as 106 for the confirmation prompt.
        val validateAccountApiError = it.error as? VKApiExecutionException ?: return
        view.showCommonError(code = validateAccountApiError.code, commonError = UnhandledCommonError(Throwable()))
    }

    private fun showPasswordError(it: ApiRequest.Result) {
        view.showPasswordError(it.text)
    }

    private fun handleLoginError(commonError: CommonError) {
        // Captured before handle so the message can be shown under the field, with an empty string
        // when the message is null.
        val throwable = commonError.throwable
        commonError.handle { view.showPasswordError(throwable.message.orEmpty()) }
    }
}
