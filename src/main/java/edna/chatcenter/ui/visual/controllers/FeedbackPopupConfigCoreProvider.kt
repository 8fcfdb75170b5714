/*
 * Returns the ChatConfigCore from the service locator on each invocation. The hard cast throws
 * ClassCastException for an instance of another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.config.ChatConfigCore
import edna.chatcenter.core.serviceLocator.core.LocatorContext

/**
 * Достаём ChatConfigCore из сервис-локатора.
 */
internal object FeedbackPopupConfigCoreProvider : () -> ChatConfigCore {
    override fun invoke(): ChatConfigCore =
        LocatorContext.locator.resolveInstance(ChatConfigCore::class).instance as ChatConfigCore
}
