/*
 * Looks up ChatCenterUIListener optionally, resolving it again on every call.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.serviceLocator.core.LocatorContext

/**
 * Достаём [ChatCenterUIListener] из сервис-локатора; null, если он не зарегистрирован.
 */
internal object LoadConfigUiListenerProvider : () -> ChatCenterUIListener? {
    /**
     * A missing registration and an instance of another type both yield null, via ?. and as?.
     */
    override fun invoke(): ChatCenterUIListener? =
        LocatorContext.locator.resolveInstanceOrNull(ChatCenterUIListener::class)?.instance as? ChatCenterUIListener
}
