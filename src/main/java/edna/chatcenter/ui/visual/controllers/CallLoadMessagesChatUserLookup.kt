package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

/**
 * Resolves the [ChatUser] for loading messages from the locator.
 * Returns null when nothing is registered or the instance has another type.
 */
internal object CallLoadMessagesChatUserLookup : () -> ChatUser? {
    /**
     * Resolved on each call, so a user changed after startup is returned instead of a stale one.
     */
    override fun invoke(): ChatUser? =
        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
