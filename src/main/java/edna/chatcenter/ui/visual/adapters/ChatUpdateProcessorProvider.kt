/*
 * Resolves the ChatUpdateProcessor from the service locator with a hard cast, offering no null
 * fallback.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object ChatUpdateProcessorProvider {
    fun get() = LocatorContext.locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
}
