// Stand-in for what a phone validation check of VK's sign-in kit found (a sign-in service; no registry serves
// it): the next step for the user's phone.
package unnamed

import com.vk.auth.validation.internal.PhoneValidationContract

internal sealed class PhoneValidationResult {

    class NeedValidation(val phone: String, val sid: String, val canSkip: Boolean) : PhoneValidationResult()

    class OpenValidationScreen(val sid: String, val canSkip: Boolean) : PhoneValidationResult()

    class NeedRevalidation(
        val phone: String,
        val sid: String,
        val canSkip: Boolean,
        val skipBehaviour: PhoneValidationContract.SkipBehaviour,
    ) : PhoneValidationResult()

    object AlreadyValidated : PhoneValidationResult()

    companion object {
        fun from(info: PhoneUserInfo): PhoneValidationResult = when (info.status) {
            PhoneUserInfo.Status.VALIDATED -> AlreadyValidated
            PhoneUserInfo.Status.NEED_VALIDATION -> NeedValidation(info.phone, info.sid, info.canSkip)
            PhoneUserInfo.Status.NEED_VALIDATION_SCREEN -> OpenValidationScreen(info.sid, info.canSkip)
            PhoneUserInfo.Status.NEED_REVALIDATION -> NeedRevalidation(info.phone, info.sid, info.canSkip, info.skipBehaviour)
        }
    }
}
