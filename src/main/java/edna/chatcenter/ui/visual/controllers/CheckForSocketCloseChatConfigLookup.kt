package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

/**
 * Resolves the [ChatConfig] for the socket close check from the locator.
 * Returns null when nothing is registered or the instance has another type.
 */
internal object CheckForSocketCloseChatConfigLookup : () -> ChatConfig? {
    /**
     * Resolved on each call, never cached; a wrongly typed registration yields null.
     */
    override fun invoke(): ChatConfig? =
        LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
}
