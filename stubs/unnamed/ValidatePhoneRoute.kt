// Stand-in for the route to VK's phone validation screen (VK's auth kit, a sign-in service; no registry
// serves it, the files name it unnamed.ValidatePhoneRoute).
package unnamed

import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

class ValidatePhoneRoute {

    /** The [phone] (or none) shown as [maskedPhone], the validation session [sid] and VK's answer. */
    class Params(
        val phone: String,
        val maskedPhone: String,
        val sid: String,
        val validationResult: VkAuthValidatePhoneResult
    )
}
