/*
 * Looks up ChatConfig in the service locator on each call, yielding null when it is not registered
 * or has another type.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.ChatConfig

private val baseHolderChatConfigNullableInjection: () -> ChatConfig? = {
    LocatorContext.locator
        .resolveInstanceOrNull(ChatConfig::class)
        ?.instance
        ?.let { it as? ChatConfig }
}
