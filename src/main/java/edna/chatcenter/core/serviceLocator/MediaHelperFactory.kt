/*
 * Creates a MediaHelper for an Android Context. The Context comes from the global locator, or from
 * this module's registry entry for Context when the locator throws.
 */
package edna.chatcenter.core.serviceLocator

import android.content.Context
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.utils.MediaHelper

internal class MediaHelperFactory(private val module: LocatorModule) : () -> MediaHelper {

    override fun invoke(): MediaHelper {

        // Any Exception from resolveInstance or from the cast on its result switches to the
        // registry lookup.
        val context: Context = try {
            LocatorContext.locator.resolveInstance(Context::class).instance as Context
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[Context::class] as (() -> Any?)?
                    )?.invoke() as Context
        }

        return MediaHelper(context)
    }
}
