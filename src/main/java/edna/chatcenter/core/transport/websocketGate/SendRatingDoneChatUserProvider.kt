/*
 * Resolves the current ChatUser afresh on each call, yielding null if it is absent or the stored
 * instance is not a ChatUser.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object SendRatingDoneChatUserProvider : () -> ChatUser? {
    override fun invoke(): ChatUser? =
        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
