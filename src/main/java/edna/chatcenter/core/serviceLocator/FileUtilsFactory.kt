/*
 * Builds a FileUtils around an Android Context. The Context is resolved through the global
 * locator, or through this module's registered Context factory when resolution throws.
 */
package edna.chatcenter.core.serviceLocator

import android.content.Context
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.utils.FileUtils

internal class FileUtilsFactory(private val module: LocatorModule) : () -> FileUtils {

    override fun invoke(): FileUtils {

        // The registry is consulted only after the locator throws; a Context the locator resolves
        // successfully is used as returned.
        val context: Context = try {
            LocatorContext.locator.resolveInstance(Context::class).instance as Context
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[Context::class] as (() -> Any?)?
                    )?.invoke() as Context
        }

        return FileUtils(context)
    }
}
