/*
 * Resolves the current ChatAuth from the locator on each call, or returns null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatAuth
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private object OptionalChatAuthProvider : Function0<ChatAuth?> {
    override fun invoke(): ChatAuth? {
        // The safe call and the as? cast both give null instead of throwing.
        return LocatorContext.locator
            .resolveInstanceOrNull(ChatAuth::class)
            ?.instance
            as? ChatAuth
    }
}
