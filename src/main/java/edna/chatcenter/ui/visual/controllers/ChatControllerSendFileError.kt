/*
 * Routes a file-send error to the fragment when it is resumed, or stores the file in
 * controller.notSentFiles while the view is paused or gone.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.FileDescription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class ChatControllerSendFileError(
    private val controller: ChatController,
    private val scope: CoroutineScope,
) : FlowCollector<FileDescription> {

    override suspend fun emit(value: FileDescription) {
        // Errors that arrive after the controller or scope has stopped are dropped, not stored.
        if (!controller.isControllerActive || !scope.isActive) return
        val fragment = controller.fragment?.get()
        if (fragment != null && fragment.isResumed) {
            controller.fragment?.get()?.onSentFileError(listOf(value))
        } else {
            controller.notSentFiles.add(value)
        }
    }
}
