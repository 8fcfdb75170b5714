/*
 * Looks up ChatCenterUIListener in the service locator on each call, returning null when it is
 * absent or has another type.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private val baseHolderHighlightOperatorTextListenerInjection: () -> ChatCenterUIListener? = {
    LocatorContext.locator.resolveInstanceOrNull(ChatCenterUIListener::class)?.instance as? ChatCenterUIListener
}
