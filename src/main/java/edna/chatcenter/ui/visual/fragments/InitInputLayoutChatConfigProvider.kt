/*
 * Looks up the ChatConfig in the service locator. It returns null when nothing is registered or
 * the registered instance is not a ChatConfig.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

internal object InitInputLayoutChatConfigProvider : () -> ChatConfig? {

    override fun invoke(): ChatConfig? {
        val chatConfig = LocatorContext
            .locator
            .resolveInstanceOrNull(ChatConfig::class)
            ?.instance
            as? ChatConfig

        return chatConfig
    }
}
