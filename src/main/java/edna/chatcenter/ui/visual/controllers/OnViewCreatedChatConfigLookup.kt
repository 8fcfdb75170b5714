/*
 * Looks up ChatConfig in the service locator on every call, returning null when the locator
 * returns nothing or the type differs.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

object OnViewCreatedChatConfigLookup : () -> ChatConfig? {
    override fun invoke(): ChatConfig? {
        return LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
    }
}
