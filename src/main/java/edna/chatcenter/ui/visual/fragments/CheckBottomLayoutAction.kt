package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import edna.chatcenter.ui.visual.utils.isVisible
import edna.chatcenter.ui.visual.utils.visible

/**
 * Action to check the visibility of the bottom layout.
 */
internal object CheckBottomLayoutAction : (EccFragmentChatBinding) -> Unit {

    /**
     * Checks and shows the bottom layout if the chat items recycler is visible.
     *
     * @param runOnUiThread binding of the chat fragment.
     */
    override fun invoke(runOnUiThread: EccFragmentChatBinding) {

        // The bottom layout is only ever shown here, never hidden; when the recycler is not
        // visible, nothing changes.
        if (runOnUiThread.chatItemsRecycler.isVisible) {

            runOnUiThread.bottomLayout.visible()
        }
    }
}
