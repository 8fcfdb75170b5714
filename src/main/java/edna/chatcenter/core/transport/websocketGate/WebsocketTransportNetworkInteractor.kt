/*
 * Resolves the NetworkInteractor through the shared locator context each time it is called and
 * casts the result to that type.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.internet.NetworkInteractor

internal object WebsocketTransportNetworkInteractor : () -> NetworkInteractor {
    override fun invoke() =
        LocatorContext.locator.resolveInstance(NetworkInteractor::class).instance as NetworkInteractor
}
