/*
 * Resolves ChatConfig from the service locator, and yields null when it is not registered or the
 * instance has another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

data object ChatConfigLookup : () -> ChatConfig? {
    override fun invoke(): ChatConfig? = LocatorContext.locator
        .resolveInstanceOrNull(ChatConfig::class)
        ?.instance as? ChatConfig
}
