package edna.chatcenter.ui.visual.fragments

import androidx.recyclerview.widget.ListUpdateCallback
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.ui.databinding.EccFragmentChatBinding

/**
 * Action run on the UI thread to add the [chatItems] to the chat of [fragment].
 *
 * @param withAnimation flag to enable animation when updating the list of [chatItems].
 * @param listUpdatedCallback callback to be called when the list of [chatItems] is updated.
 */
internal class AddItemsToChatBindingAction(
    private val chatItems: List<ChatItem>?,
    private val fragment: ChatFragment,
    private val withAnimation: Boolean,
    private val listUpdatedCallback: ListUpdateCallback?
) : (EccFragmentChatBinding) -> Unit {

    /**
     * Invoke the action to add the [chatItems] to the chat.
     *
     * @param runOnUiThread binding of the chat fragment.
     */
    override fun invoke(runOnUiThread: EccFragmentChatBinding) {
        // The list is copied once, so later changes to the caller's list do not reach the steps
        // that follow; a null list stops the action here.
        val items = chatItems?.toList() ?: return
        // An empty list adds nothing, so the controller is not called at all.
        if (items.isEmpty()) {
            return
        }

        // The ready state is read once and shared by every later step, so they all agree even if
        // the controller's state changes meanwhile.
        val isChatReady = fragment.chatController.isChatReady
        val isAnimationEnabled = withAnimation && isChatReady

        fragment.chatController.removeCorruptedFiles(

            chatItems = items,
            callback = AddItemsToChatRemovedFilesCallback(
                fragment = fragment,
                chatItems = items,
                listUpdatedCallback = listUpdatedCallback,
                isAnimationEnabled = isAnimationEnabled,
                isChatReady = isChatReady
            )
        )

        // This runs right after the removal is started, without waiting for its callback, and
        // checks the current elements.
        fragment.chatController.blockInputIfListContainsBlocker(fragment.elements)
    }
}
