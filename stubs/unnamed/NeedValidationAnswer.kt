// Stand-in for VK's "need validation" answer (VK's auth kit, a sign-in service; no registry serves it, the
// files name it unnamed.NeedValidationAnswer): how the sign-in step must be confirmed; only the members called.
package unnamed

import com.vk.superapp.core.api.models.ValidationType

class NeedValidationAnswer(
    val validationType: ValidationType,
    /** The masked phone (or address) the code goes to. */
    val phoneMask: String,
    val validationSid: String,
    /** How many characters the code has. */
    val codeLength: Int,
    /** Whether confirming signs the user in (else it goes on with the sign-up). */
    val isAuth: Boolean,
    /** Whether a libverify confirmation signs the user in. */
    val isAuthByLibverify: Boolean,
    /** The service that sends the code, where the answer names one. */
    val serviceName: String?,
    /** The page that confirms a URL validation. */
    val verificationUrl: String
)
