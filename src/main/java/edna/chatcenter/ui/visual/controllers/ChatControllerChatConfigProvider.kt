/*
 * Fetches ChatConfig from the service locator, yielding null when it is absent or when the stored
 * instance is not a ChatConfig.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

internal object ChatControllerChatConfigProvider : () -> ChatConfig? {

    override fun invoke(): ChatConfig? {
        return LocatorContext.locator
            .resolveInstanceOrNull(ChatConfig::class)
            ?.instance as? ChatConfig
    }
}
