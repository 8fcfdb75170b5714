/*
 * Resolves Preferences from the service locator through a non-null lookup, and a wrongly typed
 * instance makes the cast throw.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object ChatControllerPreferencesProvider : () -> Preferences {

    override fun invoke(): Preferences {
        return LocatorContext.locator
            .resolveInstance(Preferences::class)
            .instance as Preferences
    }
}
