/*
 * Sends the transport's init messages, waits 100 ms, then force-closes the socket when a forced
 * registration is active, no ChatFragment is resumed and neither keep-alive flag is true. Each
 * flag is read from channel settings first and falls back to the chat config. isForceRegistration
 * is cleared on every exit, including when no transport exists.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.transport.websocketGate.WebsocketTransport
import edna.chatcenter.ui.visual.fragments.ChatFragment

import kotlinx.coroutines.delay

suspend fun keepSocketAlive(
    controller: ChatController,
    transportDelegate: Lazy<WebsocketTransport?>,
    isPreregister: Boolean,
) {
    val socket = transportDelegate.value

    if (socket == null) {
        WebsocketTransport.isForceRegistration = false
        return
    }

    socket.sendInitMessages(isPreregister)

    delay(100)

    val channelSettingsProvider = lazy { ChannelSettingsProvider() }
    // Only a null channel value falls back, so an explicit false in channel settings overrides a
    // true in the config.
    val channelKeepActive = channelSettingsProvider.value?.keepSocketActive
        ?: controller.getChatConfig()?.keepWebSocketActive

    val channelKeepOnOperator = channelSettingsProvider.value?.keepSocketActiveDuringOperatorSession
        ?: controller.getChatConfig()?.keepSocketActiveDuringOperatorSession

    // Entries whose get() returns null count as not resumed.
    val foregroundFragment = ChatFragment.instances
        .firstOrNull { it.get()?.isResumed == true }

    // Close the socket only when no chat screen is resumed and neither setting asks to keep it open
    if (foregroundFragment == null &&
        WebsocketTransport.isForceRegistration &&
        channelKeepActive != true &&
        channelKeepOnOperator != true
    ) {
        socket.forceCloseWebSocket()
    }

    WebsocketTransport.isForceRegistration = false
}
