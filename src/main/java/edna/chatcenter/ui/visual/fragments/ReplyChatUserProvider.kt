/*
 * Resolves the registered ChatUser on each call, or gives null if it is absent or of another type.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private val replyChatUserProvider = {
    LocatorContext.locator.resolveInstanceOrNull(ChatUser::class)?.instance as? ChatUser
}
