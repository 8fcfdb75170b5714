/*
 * Resolves the NetworkInteractor from the service locator through a non-null lookup, and a wrongly
 * typed instance makes the cast throw.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.internet.NetworkInteractor

internal object ChatControllerNetworkInteractorProvider : () -> NetworkInteractor {

    override fun invoke(): NetworkInteractor {
        return LocatorContext.locator
            .resolveInstance(NetworkInteractor::class)
            .instance as NetworkInteractor
    }
}
