/*
 * Looks up the ChatConfig through the service locator, yielding null when the lookup gives nothing
 * or another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

object ChatConfigResolver : () -> ChatConfig? {
    override fun invoke(): ChatConfig? =
        LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
}
