/*
 * Builds a new AuthHeadersProvider with no arguments each time this object is called as a factory
 * function.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.transport.AuthHeadersProvider

internal object AuthHeadersProviderFactory : () -> AuthHeadersProvider {

    override fun invoke(): AuthHeadersProvider {
        return AuthHeadersProvider()
    }
}
