/*
 * On a socket-closed event, if the fragment is resumed, the controller is active and a device
 * registration is pending, it switches the chat state to LOGGING_IN and sends the registration
 * once.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.state.ChatStateEnum
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

internal class ChatControllerSocketClosed(
    private val controller: ChatController,
    private val scope: CoroutineScope
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val viewActive = controller.fragment?.get()?.isResumed ?: false
        if (scope.isActive && viewActive &&
            controller.isWaitingForSendRegisterDevice == true &&
            controller.isControllerActive
        ) {
            controller.chatState.changeState(ChatStateEnum.LOGGING_IN)
            // A null transport means no registration is sent, though the pending flag is still
            // cleared.
            val transport: WebsocketTransport? by lazy { ChatControllerWebsocketTransportProvider() }
            transport?.sendRegisterDevice(reconnect = false)
            controller.isWaitingForSendRegisterDevice = false
        }
    }
}
