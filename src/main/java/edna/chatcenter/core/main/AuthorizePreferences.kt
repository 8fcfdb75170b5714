/*
 * Fetches Preferences from the shared locator with a hard cast, so a wrong instance type throws
 * ClassCastException.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object AuthorizePreferences : () -> Preferences {
    override fun invoke(): Preferences =
        LocatorContext.locator.resolveInstance(Preferences::class).instance as Preferences
}
