// Stand-in for the phone validation helper of VK's sign-in kit (VK's auth kit, a sign-in service; no
// registry serves it): asks VK to validate a phone and opens the code screen. VK's servers are not
// connected, so a validation fails with UnsupportedOperationException; only the members called.
package com.vk.auth

import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.main.SignUpRouter
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import io.reactivex.rxjava3.core.Observable
import unnamed.PhoneValidationRouter
import io.reactivex.rxjava3.core.Single
import unnamed.ValidationScreenData
import unnamed.ValidatePhoneRoute

object ValidatePhoneHelper {

    /** Asks VK to send a code to the phone of the sign-up session [sid]. */
    fun validatePhone(sid: String, authParams: BaseAuthPresenter.AuthParams): Single<VkAuthValidatePhoneResult> =
        Single.error(UnsupportedOperationException("VK's API is not connected"))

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
}
