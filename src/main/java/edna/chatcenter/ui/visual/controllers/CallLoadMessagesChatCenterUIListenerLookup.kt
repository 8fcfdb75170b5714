package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.main.ChatCenterUIListener
import edna.chatcenter.core.serviceLocator.core.LocatorContext

/**
 * Resolves the [ChatCenterUIListener] for loading messages from the locator.
 * Returns null when nothing is registered or the instance has another type.
 */
internal object CallLoadMessagesChatCenterUIListenerLookup : () -> ChatCenterUIListener? {
    override fun invoke(): ChatCenterUIListener? =
        LocatorContext.locator.resolveInstanceOrNull(ChatCenterUIListener::class)?.instance
            /**
             * A missing or wrongly typed listener yields null, so callers must handle its absence.
             */
            as? ChatCenterUIListener
}
