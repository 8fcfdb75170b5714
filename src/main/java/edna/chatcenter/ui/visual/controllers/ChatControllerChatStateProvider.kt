/*
 * Resolves the ChatState from the service locator with a non-null lookup, and the cast throws if
 * the stored instance has another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.state.ChatState

internal object ChatControllerChatStateProvider : () -> ChatState {

    override fun invoke(): ChatState {
        return LocatorContext.locator
            .resolveInstance(ChatState::class)
            .instance as ChatState
    }
}
