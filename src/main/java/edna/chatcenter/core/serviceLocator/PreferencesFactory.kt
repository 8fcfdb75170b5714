/*
 * Creates Preferences backed by a Context. The Context comes from the global locator when
 * available, or from this module's declaration registry when the locator lookup throws.
 */
package edna.chatcenter.core.serviceLocator

import android.content.Context
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule

/**
 * Фабрика для создания экземпляра класса [Preferences].
 */
internal class PreferencesFactory(private val module: LocatorModule) : () -> Preferences {

    override fun invoke(): Preferences {
        return Preferences(
            try {
                LocatorContext
                    .locator
                    .resolveInstance(Context::class)
                    .instance as Context
            } catch (e: Exception) {
                // This handles any Exception from the lookup or cast. Without a registered
                // Context, the null result fails the non-null cast and invoke throws.
                module.declarationRegistry[Context::class]?.invoke() as Context
            }
        )
    }
}
