/*
 * Resolves the ReadMessagesController from the service locator with a hard cast and no null
 * fallback.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.ReadMessagesController
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object ReadMessagesControllerProvider {
    fun get() = LocatorContext.locator.resolveInstance(ReadMessagesController::class).instance as ReadMessagesController
}
