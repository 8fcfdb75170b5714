/*
 * Resolves the current ChatUser from the locator on each call, or returns null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private object OptionalChatUserForEnvironment : Function0<ChatUser?> {
    override fun invoke(): ChatUser? {
        // The safe call and the as? cast both give null instead of throwing.
        return LocatorContext.locator
            .resolveInstanceOrNull(ChatUser::class)
            ?.instance
            as? ChatUser
    }
}
