package edna.chatcenter.ui.visual.fragments

import androidx.recyclerview.widget.ListUpdateCallback
import edna.chatcenter.core.models.ChatItem

/**
 * Callback invoked after corrupted files were removed from the [chatItems] being added to the chat.
 *
 * @param listUpdatedCallback callback to be called when the list of [chatItems] is updated.
 * @param isAnimationEnabled flag to enable animation when updating the list of [chatItems].
 * @param isChatReady flag to indicate whether the chat is ready or not.
 */
internal class AddItemsToChatRemovedFilesCallback(
    private val fragment: ChatFragment,
    private val chatItems: List<ChatItem>,
    private val listUpdatedCallback: ListUpdateCallback?,
    private val isAnimationEnabled: Boolean,
    private val isChatReady: Boolean

) : (List<String>) -> Unit {

    /**
     * Sets the formatted durations of the [chatItems] and continues adding them to the chat.
     *
     * @param itemIdsWithRemovedFiles ids of the items whose files were removed.
     */
    override fun invoke(itemIdsWithRemovedFiles: List<String>) {

        // The durations are set only after corrupted files are removed, and the ids of the items
        // that lost files are passed on so the next step can still see which items were affected.
        fragment.chatController.setFormattedDurations(

            chatItems,
            mediaMetadataRetriever = fragment.mediaMetadataRetriever,

            callback = AddItemsToChatFormattedDurationsCallback(
                fragment = fragment,
                chatItems = chatItems,
                listUpdatedCallback = listUpdatedCallback,
                isAnimationEnabled = isAnimationEnabled,
                itemIdsWithRemovedFiles = itemIdsWithRemovedFiles,
                isChatReady = isChatReady
            )
        )
    }
}
