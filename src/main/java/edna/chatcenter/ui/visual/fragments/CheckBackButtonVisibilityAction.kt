package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.gone
import edna.chatcenter.ui.visual.utils.visible

/**
 * Action [CheckBackButtonVisibilityAction] of [ChatFragment] to check the visibility
 * of the back button.
 */
internal object CheckBackButtonVisibilityAction : (EccFragmentChatBinding) -> Unit {

    /**
     * Checks if the back button is enabled in the style. If it is disabled, the back button is
     * hidden in the fragment, otherwise it is shown.
     *
     * @param runOnUiThread binding of the chat fragment.
     */
    override fun invoke(runOnUiThread: EccFragmentChatBinding) {

        // The style is read again on each call, so a changed style takes effect the next time this
        // runs.
        val flowHandler = ContextHolder.context.getFlows()
        val closeButtonEnabled = flowHandler.chatFlow.navigationBar.closeButtonEnabled

        // A disabled close button hides the back button with gone, so it takes no space in the
        // layout.
        if (!closeButtonEnabled) {

            LoggerEdna.info("Back button is disabled in the style")
            runOnUiThread.chatBackButton.gone()

        } else {

            LoggerEdna.info("Back button is enabled in the style")
            runOnUiThread.chatBackButton.visible()
        }
    }
}
