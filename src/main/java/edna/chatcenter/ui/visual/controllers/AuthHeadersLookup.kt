/*
 * Resolves the AuthHeadersProvider from the service locator on every call; the hard cast throws if
 * the stored instance has another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.AuthHeadersProvider

object AuthHeadersLookup : () -> AuthHeadersProvider {
    override operator fun invoke(): AuthHeadersProvider {
        return LocatorContext.locator.resolveInstance(AuthHeadersProvider::class).instance as AuthHeadersProvider
    }
}
