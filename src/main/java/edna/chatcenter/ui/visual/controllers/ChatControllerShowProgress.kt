/*
 * Asks the fragment to show its progress bar, returning null when the fragment reference is unset
 * or cleared.
 */
package edna.chatcenter.ui.visual.controllers

import kotlinx.coroutines.CoroutineScope

internal class ChatControllerShowProgress(
    private val controller: ChatController,
) {
    suspend operator fun invoke(scope: CoroutineScope): Unit? {
        return controller.fragment?.get()?.showProgressBar()
    }
}
