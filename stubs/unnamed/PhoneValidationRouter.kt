// Stand-in for the router of VK's phone validation (a sign-in service; no registry serves it): the sign-up
// router with the validation's own screens; the host implements it.
package unnamed

import com.vk.auth.main.SignUpRouter

interface PhoneValidationRouter : SignUpRouter {

    /** The validation screen for [data]. */
    fun openPhoneValidation(data: ValidationScreenData.Phone)

    /** The screen where the user changes the phone. */
    fun openPhoneChange()
}
