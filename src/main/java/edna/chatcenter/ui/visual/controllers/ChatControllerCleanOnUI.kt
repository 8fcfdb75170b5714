/*
 * Clears chat data on request, but only while the controller is active and the coroutine scope is
 * alive, and always with completeLogout set to false.
 */
package edna.chatcenter.ui.visual.controllers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal class ChatControllerCleanOnUI(
    private val controller: ChatController,
    private val scope: CoroutineScope
) {

    suspend operator fun invoke(needClean: Boolean) {
        if (!needClean || !controller.isControllerActive || !scope.isActive) return
        controller.cleanAllAsync(clean = true, completeLogout = false)
    }
}
