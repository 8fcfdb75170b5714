/*
 * Fetches the FileProvider from the service locator on each invocation and casts it to
 * FileProvider.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.FileProvider

private object FileProviderLookup : () -> FileProvider {
    override fun invoke(): FileProvider =
        LocatorContext.locator.resolveInstance(FileProvider::class).instance as FileProvider
}
