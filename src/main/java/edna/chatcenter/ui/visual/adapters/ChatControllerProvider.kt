/*
 * Fetches the registered ChatController from the service locator; null when none is registered or
 * the cast fails.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.controllers.ChatController

internal object ChatControllerProvider {
    fun get() =
        LocatorContext
            .locator
            .resolveInstanceOrNull(ChatController::class)
            ?.instance as? ChatController
}
