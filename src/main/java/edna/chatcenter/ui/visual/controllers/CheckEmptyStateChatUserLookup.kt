package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

/**
 * Resolves the [ChatUser] for the empty state check from the locator.
 * Returns null when nothing is registered or the instance has another type.
 */
internal object CheckEmptyStateChatUserLookup : () -> ChatUser? {
    /**
     * Resolved on each call; a missing user gives null rather than an exception.
     */
    override fun invoke(): ChatUser? =
        LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
