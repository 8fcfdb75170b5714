/*
 * Refreshes the user input state on every emission of the audio-attachment flow. The emitted
 * Boolean is ignored, and nothing happens unless the view is started, the controller is active and
 * the scope is alive.
 */
package edna.chatcenter.ui.visual.controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

internal class AttachAudioFilesCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (controller.isViewStarted() && controller.isControllerActive && scope.isActive) {
            controller.refreshUserInputState()
        }
    }
}
