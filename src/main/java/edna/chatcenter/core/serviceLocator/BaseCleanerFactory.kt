/*
 * Produces a BaseCleaner from a DatabaseHolder and a Preferences. Each one is taken first from the
 * global locator, and from this module's registered factory for that class if the locator lookup
 * throws. The two lookups run in turn, each with its own fallback, so one can come from the
 * locator and the other from the registry.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.utils.BaseCleaner

internal class BaseCleanerFactory(private val module: LocatorModule) : () -> BaseCleaner {

    override fun invoke(): BaseCleaner {

        // A ClassCastException from a mistyped locator result is an Exception too, so it also
        // leads to the registry. If the registry has no entry, the safe call yields null and the
        // cast to DatabaseHolder throws.
        val holder: DatabaseHolder = try {
            LocatorContext.locator.resolveInstance(DatabaseHolder::class).instance as DatabaseHolder
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[DatabaseHolder::class] as (() -> Any?)?
                    )?.invoke() as DatabaseHolder
        }

        val preferences: Preferences = try {
            LocatorContext.locator.resolveInstance(Preferences::class).instance as Preferences
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[Preferences::class] as (() -> Any?)?
                    )?.invoke() as Preferences
        }

        // This line is reached only when both dependencies resolved to non-null instances of the
        // expected types.
        return BaseCleaner(holder, preferences)
    }
}
