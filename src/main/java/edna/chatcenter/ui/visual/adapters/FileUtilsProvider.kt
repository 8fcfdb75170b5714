/*
 * Resolves FileUtils from the service locator with a hard cast and no null fallback.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.FileUtils

internal object FileUtilsProvider {
    fun get() = LocatorContext.locator.resolveInstance(FileUtils::class).instance as FileUtils
}
