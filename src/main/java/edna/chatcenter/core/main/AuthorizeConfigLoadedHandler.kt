package edna.chatcenter.core.main

import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.state.ChatState
import edna.chatcenter.core.state.ChatStateEnum
import edna.chatcenter.core.state.ConfigLoadedEvent
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs when the backend config has loaded and decides whether to force device registration before
 * the authorize state update.
 */
internal class AuthorizeConfigLoadedHandler(
    private val isSocketShouldBeOpenedIfDeviceAddrIsNull: Boolean,
    private val configDelegate: Lazy<ChatConfigCore?>,
    private val transportDelegate: Lazy<WebsocketTransport>,
    private val chatStateDelegate: Lazy<ChatState>,
) : (ConfigLoadedEvent) -> Unit {

    override fun invoke(backendConfig: ConfigLoadedEvent) {
        // Channel settings take precedence over the local config; registration is needed
        // only when the socket should be kept alive but is not active yet
        val registerNeeded = ((backendConfig.response?.body()?.channel?.keepSocketActive
            ?: ChatCenterCore.configOf(configDelegate)?.keepWebSocketActive) ?: false ||
            (backendConfig.response?.body()?.channel?.keepSocketActiveDuringOperatorSession
                ?: ChatCenterCore.configOf(configDelegate)?.keepSocketActiveDuringOperatorSession) ?: false) &&
            !ChatCenterCore.transportOf(transportDelegate).isSocketActive

        // Registration is forced only outside an active chat window, after a successful config
        // load with registerAtFirstStart set.
        if (!ChatCenterCore.chatStateOf(chatStateDelegate).isChatWindowActive &&
            backendConfig.isSuccessful &&
            backendConfig.registerAtFirstStart &&
            (registerNeeded || isSocketShouldBeOpenedIfDeviceAddrIsNull)
        ) {
            LoggerEdna.info("Произвожу форс регистрацию")
            ChatCenterCore.chatStateOf(chatStateDelegate).changeState(ChatStateEnum.REGISTERING_DEVICE)
            ChatCenterCore.transportOf(transportDelegate).sendRegisterDevice(true)
        }
        // Set on every config event, even on failure, where a missing body makes it false.
        WebsocketTransport.forceRegistration =
            backendConfig.response?.body()?.settings?.registerAtFirstStart ?: false

        // The state update runs on a fresh IO scope, so invoke returns before it finishes and
        // nothing cancels it.
        CoroutineScope(Dispatchers.IO).launch {
            ChatCenterCore.authorizeStateUpdate(chatStateDelegate, transportDelegate)
        }
    }
}
