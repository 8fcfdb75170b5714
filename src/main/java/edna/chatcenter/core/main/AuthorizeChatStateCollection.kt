/*
 * Forces the ChatState delegate at once, then suspends collecting its state flow into an
 * AuthorizeStateCollector that still holds the lazy transport.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.state.ChatState
import edna.chatcenter.core.transport.websocketGate.WebsocketTransport

internal suspend fun collectAuthorizeChatStates(
    chatStateDelegate: Lazy<ChatState>,
    transportDelegate: Lazy<WebsocketTransport>,
) = chatStateDelegate.value.stateFlow
    .collect(AuthorizeStateCollector(transportDelegate))
