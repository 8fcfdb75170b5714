/*
 * Looks up the DatabaseHolder from the locator each time it is invoked, and the cast throws if the
 * stored instance is another type.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.secureDatabase.DatabaseHolder
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object WebsocketTransportDatabaseHolder : () -> DatabaseHolder {
    override fun invoke() =
        LocatorContext.locator.resolveInstance(DatabaseHolder::class).instance as DatabaseHolder
}
