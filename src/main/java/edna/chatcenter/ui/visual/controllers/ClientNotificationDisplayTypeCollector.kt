/*
 * Forwards each emitted client notification display type to the fragment, dropping values while
 * the view is not started, the controller is inactive or the scope is cancelled.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.models.ClientNotificationDisplayType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.FlowCollector

internal class ClientNotificationDisplayTypeCollector(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<ClientNotificationDisplayType> {
    override suspend fun emit(value: ClientNotificationDisplayType) {
        if (!controller.isViewStarted() || !controller.isControllerActive || !scope.isActive) return

        // Nothing happens when the fragment reference or its target is null.
        controller.fragment?.get()?.setClientNotificationDisplayType(value)
    }
}
