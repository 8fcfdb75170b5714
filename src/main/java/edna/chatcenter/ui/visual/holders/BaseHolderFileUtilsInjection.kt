/*
 * Fetches FileUtils from the service locator on each call; the cast throws on another type.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.FileUtils

private val baseHolderFileUtilsInjection: () -> FileUtils = {
    LocatorContext.locator.resolveInstance(FileUtils::class).instance as FileUtils
}
