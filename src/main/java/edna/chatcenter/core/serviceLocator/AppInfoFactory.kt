/*
 * Builds an AppInfo from a Context. The Context is taken first from the global locator, and if
 * that lookup or its cast throws, from this module's own declaration registry.
 */
package edna.chatcenter.core.serviceLocator

import android.content.Context
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.utils.AppInfo

/**
 * Фабрика для создания экземпляра класса [AppInfo].
 */
internal class AppInfoFactory(private val module: LocatorModule) : () -> AppInfo {

    override fun invoke(): AppInfo {
        return AppInfo(
            try {
               LocatorContext
                   .locator
                   .resolveInstance(Context::class)
                   .instance as Context
            } catch (e: Exception) {
                // This runs on any Exception from the resolve or the cast. If the registry has no
                // Context entry, the safe call gives null, casting null to the non-null Context
                // throws, and invoke fails.
                module.declarationRegistry[Context::class]?.invoke() as Context
            }
        )
    }
}
