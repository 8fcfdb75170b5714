/*
 * Fetches the ChatUser from the shared locator, or null when nothing is resolved or the type
 * differs.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object LogoutChatUser : () -> ChatUser? {
    override fun invoke(): ChatUser? =
        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
