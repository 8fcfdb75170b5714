// Stand-in for what a phone validation sheet of VK's sign-in kit is about (a sign-in service; no registry
// serves it).
package unnamed

import com.vk.auth.validation.internal.PhoneValidationContract

internal data class PhoneValidationMetaInfo(
    val phone: String,
    val sid: String,
    val canSkip: Boolean,
    val skipBehaviour: PhoneValidationContract.SkipBehaviour,
)
