/*
 * Looks up the ChatConfigCore registered in the service locator, returning null when none is
 * registered or the instance is another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object ChatControllerChatConfigCoreProvider : () -> ChatConfigCore? {

    override fun invoke(): ChatConfigCore? {
        return LocatorContext.locator
            .resolveInstanceOrNull(ChatConfigCore::class)
            ?.instance as? ChatConfigCore
    }
}
