/*
 * Provides the AuthInterceptor as a function value and resolves it from the shared locator each
 * time it is invoked.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.transport.AuthInterceptor

internal object WebsocketTransportAuthInterceptor : () -> AuthInterceptor {
    override fun invoke() = LocatorContext.locator.resolveInstance(AuthInterceptor::class).instance as AuthInterceptor
}
