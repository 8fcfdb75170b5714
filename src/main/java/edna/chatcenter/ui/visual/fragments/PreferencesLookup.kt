/*
 * Fetches the Preferences instance from the service locator on each invocation and casts it to
 * Preferences.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private object PreferencesLookup : () -> Preferences {
    override fun invoke(): Preferences =
        LocatorContext.locator.resolveInstance(Preferences::class).instance as Preferences
}
