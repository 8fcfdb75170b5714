/*
 * Resolves ChatConfig from the service locator for scroll changes, returning null when it is
 * absent or of another type.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

internal object ChatFragmentOnDyScrollChangeChatConfig {
    operator fun invoke(): ChatConfig? =
        LocatorContext
            .locator
            .resolveInstanceOrNull(ChatConfig::class)
            ?.instance as? ChatConfig
}
