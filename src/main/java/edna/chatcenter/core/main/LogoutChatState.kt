/*
 * Fetches ChatState from the shared locator with the same lookup and hard cast as
 * AuthorizeChatState.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.state.ChatState

object LogoutChatState : () -> ChatState {
    override fun invoke(): ChatState =
        LocatorContext.locator.resolveInstance(ChatState::class).instance as ChatState
}
