// Stand-in for the code-state factory of VK's sign-in kit (VK's auth kit, a sign-in service; no registry
// serves it, the files name it unnamed.CodeStateFactory): the code state a validation starts in; only the
// members called.
package unnamed

import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import com.vk.superapp.core.api.models.ValidationType

object CodeStateFactory {

    /** The state of a code just sent the way [answer] names; a plain wait for a way with no state of its own. */
    fun fromAnswer(answer: NeedValidationAnswer): CodeState {
        val now = System.currentTimeMillis()
        return when (answer.validationType) {
            ValidationType.SMS -> CodeState.SmsWait(now, CodeState.defaultDelay())
            ValidationType.CALL_RESET -> CodeState.CallResetWait(now, CodeState.defaultDelay())
            ValidationType.PUSH -> CodeState.PushWait(now, answer.codeLength)
            ValidationType.APP -> CodeState.AppWait(now, answer.codeLength)
            else -> CodeState.Waiting(now)
        }
    }

    /**
     * The state after a validation request answered [result]. The answer names only its sessions, not how
     * the code was sent, so the state is [fallback].
     */
    fun fromResult(result: VkAuthValidatePhoneResult, fallback: CodeState): CodeState = fallback
}
