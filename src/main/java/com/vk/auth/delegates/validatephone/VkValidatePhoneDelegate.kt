/*
 * Runs phone validation for the auth flow and passes the outcome to the view, the router and the
 * caller's ValidatePhoneCallback. startValidation builds the validation request, shows progress
 * while it runs and subscribes with common API error handling. It returns the Disposable so the
 * caller can cancel. On success it writes the new sid and result back into the given
 * ValidatePhoneData, registers the callback with AuthLib and hands an ExitInfo to the router.
 * Failures apply an AuthState to the view and then reach the callback; an SMS code sent during
 * common validation puts the new sid on the view.
 */
package com.vk.auth.delegates.validatephone

import com.vk.api.sdk.exceptions.VKApiExecutionException
import com.vk.auth.ValidatePhoneHelper
import com.vk.auth.commonerror.CommonApiErrorHandler
import com.vk.auth.main.AuthLib
import com.vk.auth.main.VkClientAuthLib
import com.vk.superapp.core.utils.VKCLogger
import unnamed.ActionAfterCommonValidation
import unnamed.ApiErrorViewDelegate
import unnamed.AuthMetaInfo
import unnamed.AuthRouter
import unnamed.AuthState
import unnamed.Disposable
import unnamed.ExitInfo
import unnamed.ValidatePhoneAuthCallback
import unnamed.ValidatePhoneCallback
import unnamed.ValidatePhoneData
import unnamed.ValidatePhoneView

internal class VkValidatePhoneDelegate(private val view: ValidatePhoneView, private val router: AuthRouter) : CommonApiErrorHandler {
    /**
     * Created from the view on first use only, so no error view exists until an API error has to
     * be shown.
     */
    override val apiErrorViewDelegate: ApiErrorViewDelegate by lazy(view::createApiErrorViewDelegate)

    fun startValidation(
        data: ValidatePhoneData,
        authMetaInfo: AuthMetaInfo,
        isPhoneConfirmed: Boolean,
        callback: ValidatePhoneCallback = ValidatePhoneCallback.empty()
    ): Disposable {

        // The connection and code-based validation flags are fixed to true here, whatever the
        // caller's state.
        val observable = ValidatePhoneHelper.validatePhone(
            ValidatePhoneHelper.ValidatePhoneContext(
                phone = data.phone,
                sid = data.sid,
                isConnected = true,
                isPhoneValidationWithCodeSupported = true
            ),
            ValidatePhoneHelper.ValidationCallback(
                onSubscribe = {
                    view.showProgress(true)
                },
                onFinish = {
                    view.showProgress(false)
                }
            )
        )

        // Disposing the returned subscription stops both the validation and every callback below.
        return observable.subscribeObservableWithApiErrorHandle(
            onSuccess = { validationResult ->
                data.sid = validationResult.sid
                data.validationResult = validationResult
                val sid = data.sid

                val authContext = sid?.let {
                    // An auth context is built only when the result carries a sid. Otherwise
                    // ExitInfo gets a null authContext, even though data still records the result.
                    ValidatePhoneHelper.createAuthContext(
                        VkClientAuthLib.getAppContext(),
                        it,
                        validationResult
                    )
                }

                val exitInfo = ExitInfo(
                    isPhoneConfirmed = isPhoneConfirmed,
                    validatePhoneData = data,
                    phone = data.phone,
                    authContext = authContext,
                    authMetaInfo = authMetaInfo
                )
                AuthLib.addCallback(ValidatePhoneAuthCallback(callback))
                ValidatePhoneHelper.onValidationCompleted(router, exitInfo)
            },
            onError = { commonError ->
                val throwable = commonError.throwable
                VKCLogger.v("[VkValidatePhoneDelegate] phone validation failed")
                val authState = AuthState.fromThrowable(
                    VkClientAuthLib.getAppContext(),
                    throwable
                )
                if ((throwable as? VKApiExecutionException)?.code == 1000) {
                    commonError.handle { view.applyAuthState(authState) }
                } else {
                    commonError.handle { view.applyAuthState(authState) }
                }
                callback.onError(throwable)
            },
            actionAfterCommonValidation = ActionAfterCommonValidation(
                onSmsCodeSent = { codeSent ->
                    val authStateData = AuthState.AuthStateData(
                        sid = codeSent.sid,
                        isCallInProgress = false,
                        requireExit = false,
                        canLostOauthSession = false
                    )
                    view.applyAuthState(
                        authStateData
                    )
                }
            )
        )
    }

}
