package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

/**
 * Returns null when ChatConfig is unregistered or the registered instance is of another type.
 */
object ChatConfigProvider : () -> ChatConfig? {
    override fun invoke(): ChatConfig? {
        return LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
    }
}
