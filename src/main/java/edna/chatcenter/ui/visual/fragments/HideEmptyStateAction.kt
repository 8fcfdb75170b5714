package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.utils.gone

/**
 * Action of [ChatFragment] to hide the empty state view.
 */
internal object HideEmptyStateAction : (EccFragmentChatBinding) -> Unit {

    /**
     * Invokes the action to hide the empty state view.
     *
     * @param runOnUiThread binding of the chat fragment.
     */
    override fun invoke(runOnUiThread: EccFragmentChatBinding) {

        // The view is hidden with gone, so it takes no space in the layout.
        val flEmpty = runOnUiThread.flEmpty
        flEmpty.gone()
    }
}
