/*
 * Hands out the ChatState from the locator on each call, and the cast throws if the stored
 * instance is of another type.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.state.ChatState

internal object WebsocketTransportChatState : () -> ChatState {
    override fun invoke(): ChatState =
        LocatorContext.locator.resolveInstance(ChatState::class).instance as ChatState
}
