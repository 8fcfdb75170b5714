/*
 * Fetches FileProvider from the service locator on each call; the cast throws when the resolved
 * instance has another type.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.FileProvider

private val baseHolderFileProviderInjection: () -> FileProvider = {
    LocatorContext.locator.resolveInstance(FileProvider::class).instance as FileProvider
}
