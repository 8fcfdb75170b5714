/*
 * Drives the SMS access check. Loading account info first starts a password check on the server
 * with satToken, and useCode then sends the entered code for verification. Results go back through
 * updateCodeState and the view. A granted check reaches every AuthLib callback before the view's
 * onSuccess, and each request is registered with addDisposable.
 */
package com.vk.auth.verification.checkaccess

import android.os.Bundle
import com.vk.auth.main.AuthLib
import com.vk.auth.verification.base.BaseCheckPresenter
import com.vk.superapp.core.utils.VKCLogger
import unnamed.CheckAccessPresenter
import unnamed.CheckAccessView
import unnamed.CheckInfo
import unnamed.CodeState
import unnamed.SuperAppApi

/**
 * Презентер для верификации SMS-проверки доступа к аккаунту
 */
class SmsCheckAccessPresenter(
    initialCodeState: CodeState?,
    savedState: Bundle?,
    private val sid: String,
    info: CheckInfo,
    private val satToken: String? = null
) : BaseCheckPresenter<CheckAccessView>(initialCodeState, savedState, info), CheckAccessPresenter {
    override fun loadAccountInfo(force: Boolean) {
        super.loadAccountInfo(force)
        addDisposable(
            SuperAppApi.superappApi.account.initPasswordCheck(satToken)
                .subscribeWithErrorHandling({
                    // The resend timer starts when the server accepts the check and uses the
                    // default timeout.
                    updateCodeState(CodeState.Waiting(System.currentTimeMillis(), CodeState.defaultTimeout()))
                }, { commonError ->
                    val error = commonError.throwable
                    // A null error message is shown as an empty string.
                    commonError.handle { view?.showError(error.message.orEmpty()) }
                })
        )
    }

    override fun useCode(code: String) {
        super.useCode(code)
        VKCLogger.logDebug("useCode, info=$info")
        // Only Sms check info has a route, so any other info sends a null route.
        val route = (info as? CheckInfo.Sms)?.route
        addDisposable(
            SuperAppApi.superappApi.account.checkAccess(code, route = route)
                .subscribeWithErrorHandling({ response ->
                    AuthLib.forEachCallback { it.onAccessGranted(response) }
                    // view is null once detached, and then only the callbacks learn of the granted
                    // access.
                    view?.onSuccess()
                }, { it.handleDefault() })
        )
    }
}
