/*
 * Creates a DatabaseHolder around an Android Context. The Context comes from the global locator,
 * or from this module's registry entry for Context when the locator throws.
 */
package edna.chatcenter.core.serviceLocator

import android.content.Context
import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule

internal class DatabaseHolderFactory(private val module: LocatorModule) : () -> DatabaseHolder {

    override fun invoke(): DatabaseHolder {

        // Only Exception is caught, so an Error thrown by the locator passes straight out of
        // invoke without trying the registry fallback.
        val context: Context = try {
            LocatorContext.locator.resolveInstance(Context::class).instance as Context
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[Context::class] as (() -> Any?)?
                    )?.invoke() as Context
        }

        return DatabaseHolder(context)
    }
}
