/*
 * Resolves the ChatState from LocatorContext's locator on every call, so each caller gets whatever
 * instance is registered at that moment.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.state.ChatState

/**
 * Provider for ChatState from the service locator
 */
internal object ChatStateProvider : () -> ChatState {
    override fun invoke(): ChatState =
        LocatorContext.locator.resolveInstance(ChatState::class).instance as ChatState
}
