package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

/**
 * Resolves the [ChatConfig] for binding a fragment from the locator.
 * Returns null when nothing is registered or the instance has another type.
 */
internal object BindFragmentChatConfigLookup : () -> ChatConfig? {
    /**
     * Resolved on each call, never cached, so a later replacement of the config is picked up.
     */
    override fun invoke(): ChatConfig? =
        LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
}
