/*
 * Fetches the registered ChatConfig from the service locator, or null when absent or of another
 * type.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

internal object ChatConfigProvider {
    fun get() =
        LocatorContext
            .locator
            .resolveInstanceOrNull(ChatConfig::class)
            ?.instance as? ChatConfig
}
