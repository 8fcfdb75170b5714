// Stand-in for the missing part of the edna chat center SDK: the factories that
// CoreSLModuleRegistration names and the tree lacks.
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.transport.AuthHeadersProvider
import edna.chatcenter.core.transport.AuthInterceptor
import edna.chatcenter.core.transport.OutgoingMessageCreator
import edna.chatcenter.core.utils.ConsultWriter
import edna.chatcenter.core.utils.internet.NetworkInteractor

internal class OutgoingMessageCreatorFactory(@Suppress("unused") private val module: LocatorModule) : () -> OutgoingMessageCreator {
    override fun invoke(): OutgoingMessageCreator = OutgoingMessageCreator()
}

/** Builds the interceptor around the AuthHeadersProvider from the locator, or this module's one. */
internal class AuthInterceptorFactory(private val module: LocatorModule) : () -> AuthInterceptor {
    override fun invoke(): AuthInterceptor {
        val provider = try {
            LocatorContext.locator.resolveInstance(AuthHeadersProvider::class).instance as AuthHeadersProvider
        } catch (e: Exception) {
            module.declarationRegistry[AuthHeadersProvider::class]?.invoke() as AuthHeadersProvider
        }
        return AuthInterceptor(provider)
    }
}

internal object ConsultWriterFactory : () -> ConsultWriter {
    override fun invoke(): ConsultWriter = ConsultWriter()
}

internal object ChatUpdateProcessorFactory : () -> ChatUpdateProcessor {
    override fun invoke(): ChatUpdateProcessor = ChatUpdateProcessor()
}

internal object NetworkInteractorFactory : () -> NetworkInteractor {
    override fun invoke(): NetworkInteractor = NetworkInteractor()
}
