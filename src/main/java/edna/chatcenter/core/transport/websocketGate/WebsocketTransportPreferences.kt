/*
 * Supplies Preferences from the locator on demand, with each call doing a fresh lookup instead of
 * keeping the result.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object WebsocketTransportPreferences : () -> Preferences {
    override fun invoke() = LocatorContext.locator.resolveInstance(Preferences::class).instance as Preferences
}
