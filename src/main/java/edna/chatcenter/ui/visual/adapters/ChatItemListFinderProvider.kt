/*
 * Resolves the ChatItemListFinder from the service locator with a hard cast, giving no null
 * fallback.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.ChatItemListFinder

internal object ChatItemListFinderProvider {
    fun get() = LocatorContext.locator.resolveInstance(ChatItemListFinder::class).instance as ChatItemListFinder
}
