/*
 * Does the same lookup as SendRatingDoneChatUserProvider: the ChatUser from LocatorContext's
 * locator, or null when it is missing or of another type.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object SendRatingDoneChatUserSecondProvider : () -> ChatUser? {
    override fun invoke(): ChatUser? =
        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
