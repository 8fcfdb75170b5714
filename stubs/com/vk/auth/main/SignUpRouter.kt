// Stand-in for VK's SignUpRouter of the sign-in kit (no registry serves it): the screens the sign-up
// flow opens; only the members called.
package com.vk.auth.main

import unnamed.AuthState
import unnamed.CodeState
import unnamed.LibverifyScreen
import unnamed.SupportSource
import unnamed.ValidatePhoneRoute

interface SignUpRouter {

    fun openEnterPhone()

    /** Back to the phone entry of the sign-up session [sid]. */
    fun openEnterPhone(sid: String)

    /** The code screen that validates the phone of [route]. */
    fun openPhoneValidation(route: ValidatePhoneRoute.Params)

    fun openSupport(source: SupportSource)

    /** The code screen of the validation [validationSid]; the code went to [phoneMask] (by [serviceName] if named). */
    fun openCheckCode(
        authState: AuthState,
        phoneMask: String,
        validationSid: String,
        codeState: CodeState,
        isAuth: Boolean,
        serviceName: String? = null
    )

    /** The libverify check of [data]. */
    fun openLibverifyCheck(data: LibverifyScreen.Data)

    /** The phone entry that validates the sign-in [authState] in the validation [validationSid]. */
    fun openPhoneValidation(authState: AuthState, validationSid: String)

    /** The page [verificationUrl] that confirms the sign-in [authState]. */
    fun openValidationUrl(authState: AuthState, verificationUrl: String)

    /** The confirmation of the phone [phoneMask] signed in through another service, in the validation [validationSid]. */
    fun openPhoneOAuthConfirmation(phoneMask: String, validationSid: String)
}
