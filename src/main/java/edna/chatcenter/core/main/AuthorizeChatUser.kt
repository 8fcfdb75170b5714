/*
 * Fetches the ChatUser from the shared locator, or null when no entry comes back or its type
 * differs.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object AuthorizeChatUser : () -> ChatUser? {
    override fun invoke(): ChatUser? {
        return LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
    }
}
