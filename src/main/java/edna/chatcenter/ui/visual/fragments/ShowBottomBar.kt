/*
 * Logs, then makes the chat's bottom layout visible; a stateless function object applied to the
 * fragment binding.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.utils.visible

internal object ShowBottomBar : (EccFragmentChatBinding) -> Unit {
    override fun invoke(binding: EccFragmentChatBinding) {
        LoggerEdna.info("Showing bottom layout")
        binding.bottomLayout.visible()
    }
}
