/*
 * Resolves Preferences from the service locator with a hard cast and no null fallback.
 */
package edna.chatcenter.ui.visual.adapters

import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object PreferencesProvider {
    fun get() = LocatorContext.locator.resolveInstance(Preferences::class).instance as Preferences
}
