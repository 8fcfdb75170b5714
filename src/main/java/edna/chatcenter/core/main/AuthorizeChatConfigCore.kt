/*
 * Fetches ChatConfigCore from the shared locator, yielding null when the lookup returns nothing or
 * an instance that is not a ChatConfigCore.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object AuthorizeChatConfigCore : () -> ChatConfigCore? {
    override fun invoke(): ChatConfigCore? {
        return LocatorContext.locator.resolveInstanceOrNull(ChatConfigCore::class)?.instance as? ChatConfigCore
    }

}
