// Stand-in for the phone validation helper of VK's sign-in kit (VK's auth kit, a sign-in service; no
// registry serves it): asks VK to validate a phone and opens the code screen. VK's servers are not
// connected, so a validation fails with UnsupportedOperationException; only the members called.
package com.vk.auth

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.SignUpRouter
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import unnamed.AuthState
import unnamed.CodeState
import unnamed.LibverifyScreen
import unnamed.PhoneValidationRouter
import unnamed.SingleResult
import unnamed.ValidationScreenData
import unnamed.ValidatePhoneRoute

object ValidatePhoneHelper {

    /** Asks VK to send a code to the phone of the sign-up session [sid]. */
    fun validatePhone(sid: String, authParams: BaseAuthPresenter.AuthParams): SingleResult<VkAuthValidatePhoneResult> =
        SingleResult.error(UnsupportedOperationException("VK's API is not connected"))

    /** Opens the code screen of [route]. */
    fun openValidation(router: SignUpRouter, route: ValidatePhoneRoute.Params) {
        router.openPhoneValidation(route)
    }

    /** Opens the validation screen of [data]. */
    fun openValidation(router: PhoneValidationRouter, data: ValidationScreenData.Phone) {
        router.openPhoneValidation(data)
    }

    /** A phone validation of the session [sid]; [needInputCode] when the user types the code. */
    class ValidationData(val sid: String, val needInputCode: Boolean, val canSkip: Boolean)

    /** Asks VK to validate the phone of [data]. */
    fun startValidation(data: ValidationData): Observable<VkAuthValidatePhoneResult> =
        Observable.error(UnsupportedOperationException("VK's API is not connected"))

    /** A validation of the session [sid] and the ways the code may come. */
    class PhoneValidationParams(
        val sid: String,
        val libverifyEnabled: Boolean,
        val allowCallReset: Boolean,
        val allowPush: Boolean
    )

    /** What is told when a validation request starts, succeeds, fails and ends; each does nothing unless given. */
    class ValidationCallback(
        val onSuccess: () -> Unit = {},
        val onError: (Throwable) -> Unit = {},
        val onSubscribe: () -> Unit = {},
        val onFinish: () -> Unit = {}
    )

    /** Asks VK to validate the phone of [params], telling [callback] how it went. */
    fun validatePhone(params: PhoneValidationParams, callback: ValidationCallback): Single<VkAuthValidatePhoneResult> =
        Single.error<VkAuthValidatePhoneResult>(UnsupportedOperationException("VK's API is not connected"))
            .doOnSubscribe { callback.onSubscribe() }
            .doOnSuccess { callback.onSuccess() }
            .doOnError { callback.onError(it) }
            .doFinally { callback.onFinish() }

    /** The screen a validation opens on: its libverify session [libverifySid] when there is one. */
    class ValidationScreenParams(
        val authState: AuthState,
        val phoneMask: String,
        val validationSid: String,
        val codeState: CodeState,
        val isAuth: Boolean,
        val libverifySid: String
    )

    /** Opens the libverify check when [params] has a libverify session, else the code screen. */
    fun openValidationScreen(signUpRouter: SignUpRouter, params: ValidationScreenParams) {
        if (params.libverifySid.isNotEmpty()) {
            signUpRouter.openLibverifyCheck(
                LibverifyScreen.Data(params.libverifySid, params.validationSid, params.isAuth, params.authState, params.phoneMask)
            )
        } else {
            signUpRouter.openCheckCode(params.authState, params.phoneMask, params.validationSid, params.codeState, params.isAuth)
        }
    }
}
