package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.state.ChatState

/**
 * Фабрика для создания экземпляра класса [ChatState].
 */
internal object ChatStateFactory : () -> ChatState {

    /**
     * Each call creates a new ChatState, so state is shared only if the locator caches the result.
     */
    override fun invoke(): ChatState {
        return ChatState()
    }
}
