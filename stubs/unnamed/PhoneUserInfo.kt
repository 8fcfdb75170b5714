// Stand-in for what VK's servers tell of the user's phone in VK's sign-in kit (a sign-in service; no registry
// serves it): the phone, the validation session, what is to be done with it and whether it may be skipped,
// and how.
package unnamed

import com.vk.auth.validation.internal.PhoneValidationContract

data class PhoneUserInfo internal constructor(
    val phone: String,
    val sid: String,
    val status: Status,
    val canSkip: Boolean,
    internal val skipBehaviour: PhoneValidationContract.SkipBehaviour,
) {
    enum class Status { VALIDATED, NEED_VALIDATION, NEED_VALIDATION_SCREEN, NEED_REVALIDATION }
}
