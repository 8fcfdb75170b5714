/*
 * Resolves ChatUser lazily at each invocation, so a user registered later is still seen. Absence
 * or a type mismatch yields null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object SendResolveThreadChatUserProvider : () -> ChatUser? {
    override fun invoke(): ChatUser? =
        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
