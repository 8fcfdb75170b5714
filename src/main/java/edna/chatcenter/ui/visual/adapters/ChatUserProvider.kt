/*
 * Fetches the registered ChatUser from the service locator, or null when absent or of another
 * type.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.config.ChatUser
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object ChatUserProvider {
    fun get() =
        LocatorContext
            .locator
            .resolveInstanceOrNull(ChatUser::class)
            ?.instance as? ChatUser
}
