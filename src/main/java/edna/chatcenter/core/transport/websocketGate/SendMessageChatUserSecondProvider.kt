/*
 * Performs the same ChatUser lookup as SendMessageChatUserProvider and returns null when nothing
 * is registered or the instance has another type.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object SendMessageChatUserSecondProvider : () -> ChatUser? {
    override fun invoke(): ChatUser? =
        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
