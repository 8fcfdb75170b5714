package edna.chatcenter.core.main

import edna.chatcenter.core.state.ChatStateEnum
import edna.chatcenter.core.state.ChatStateEvent
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

import kotlinx.coroutines.flow.FlowCollector

internal class AuthorizeStateCollector(
    private val transportDelegate: Lazy<WebsocketTransport>,
) :
    FlowCollector<ChatStateEvent> {
    // After a forced registration completes, resend the init messages once;
    // any state past DEVICE_REGISTERED closes the socket.
    override suspend fun emit(value: ChatStateEvent) {
        // The flag is cleared after the resend so a later DEVICE_REGISTERED event does not resend
        // again.
        if (WebsocketTransport.isForceRegistration && value.state == ChatStateEnum.DEVICE_REGISTERED) {
            transportDelegate.value.sendInitMessages(true)
            WebsocketTransport.isForceRegistration = false
        } else if (value.state > ChatStateEnum.DEVICE_REGISTERED) {
            // Relies on ChatStateEnum ordering: only states declared after DEVICE_REGISTERED close
            // the socket.
            transportDelegate.value.closeWebSocket()
        }
    }
}
