/*
 * Collects permission results, and when the value 204 arrives it refreshes the fragment's record
 * button state if the scope, view and controller are all active.
 */
package edna.chatcenter.ui.visual.controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class ChatControllerPermissionsGranted(
    private val scope: CoroutineScope,
    private val controller: ChatController
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        // Any other value is ignored.
        val audioPermissionGranted = 204 == value
        if (scope.isActive && audioPermissionGranted) {
            if (controller.isViewStarted() &&
                controller.isControllerActive) {
                controller.fragment?.get()?.initRecordButtonState()
            }
        }
    }
}
