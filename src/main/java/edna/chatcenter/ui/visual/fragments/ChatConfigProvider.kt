/*
 * Looks up the ChatConfig registered in the service locator, giving null when none is registered
 * or the registered instance is not a ChatConfig.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

private val chatConfigProvider = {
    LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
}

/**
 * Can be passed wherever a () -> ChatConfig? is expected, and it resolves again on each call.
 */
object ChatConfigProvider : () -> ChatConfig? {
    override fun invoke(): ChatConfig? {
        return LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
    }
}
