/*
 * Invoked with a coroutine scope it ignores, this adds the held chat item to the fragment once the
 * view has started.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.ChatItem
import kotlinx.coroutines.CoroutineScope

internal class AddChatItemToFragment(
    private val controller: ChatController,
    private val chatItem: ChatItem
) : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {
        if (controller.isViewStarted()) {
            controller.fragment?.get()?.addChatItem(chatItem)
        }
    }
}
