// Stand-in for the missing part of the edna chat center SDK: small parts of the chat screen that its
// steps name and the tree lacks.
package edna.chatcenter.ui.visual.fragments

import androidx.recyclerview.widget.ListUpdateCallback
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.ui.databinding.EccFragmentChatBinding
import kotlinx.coroutines.flow.FlowCollector

/** After the durations are known, puts the items in the list (see AddItemsToChatLambda). */
internal class AddItemsToChatFormattedDurationsCallback(
    private val fragment: ChatFragment,
    private val chatItems: List<ChatItem>,
    private val listUpdatedCallback: ListUpdateCallback?,
    private val isAnimationEnabled: Boolean,
    private val itemIdsWithRemovedFiles: List<String>,
    private val isChatReady: Boolean,
) : () -> Unit {
    override fun invoke() {
        AddItemsToChatLambda(fragment, chatItems, listUpdatedCallback, isAnimationEnabled, itemIdsWithRemovedFiles, isChatReady)()
    }
}

/** The search bar shows while there is a query. */
internal class ChatFragmentSearchCollector(private val binding: EccFragmentChatBinding) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        binding.searchBar.visibility = if (value.isEmpty()) android.view.View.GONE else android.view.View.VISIBLE
    }
}

/** What a voice recording needs from the screen. */
internal interface RecordingCallback {
    fun releaseRecorder()
}
