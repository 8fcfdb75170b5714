package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

/**
 * Достаём ChatConfig из сервис-локатора; null, если он не зарегистрирован.
 */
internal object QuickRepliesConfigProvider : () -> ChatConfig? {
    /**
     * Safe cast means a wrong-typed registration also yields null instead of throwing.
     */
    override fun invoke(): ChatConfig? =
        LocatorContext.locator.resolveInstanceOrNull(ChatConfig::class)?.instance as? ChatConfig
}
