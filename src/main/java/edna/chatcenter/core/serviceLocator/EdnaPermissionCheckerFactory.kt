/*
 * Builds an EdnaPermissionChecker from an Android Context. The Context is looked up in the global
 * locator, and this module's declaration registry is the second source if that lookup fails with
 * an exception.
 */
package edna.chatcenter.core.serviceLocator

import android.content.Context
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.utils.EdnaPermissionChecker

internal class EdnaPermissionCheckerFactory(private val module: LocatorModule) : () -> EdnaPermissionChecker {

    override fun invoke(): EdnaPermissionChecker {

        // The fallback takes the registry value as a nullable no-argument function, calls it and
        // casts the result. An absent entry or a non-Context result therefore throws out of
        // invoke.
        val context: Context = try {
            LocatorContext.locator.resolveInstance(Context::class).instance as Context
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[Context::class] as (() -> Any?)?
                    )?.invoke() as Context
        }

        return EdnaPermissionChecker(context)
    }
}
