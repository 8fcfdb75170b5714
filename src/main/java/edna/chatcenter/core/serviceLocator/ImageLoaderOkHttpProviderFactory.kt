/*
 * Builds an ImageLoaderOkHttpProvider around an AuthHeadersProvider. The AuthHeadersProvider is
 * resolved from the global locator, and this module's declaration registry is the fallback if that
 * throws.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.imageLoaderCore.ImageLoaderOkHttpProvider
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.transport.AuthHeadersProvider

internal class ImageLoaderOkHttpProviderFactory(private val module: LocatorModule) : () -> ImageLoaderOkHttpProvider {

    override fun invoke(): ImageLoaderOkHttpProvider {

        // The fallback casts the registry value to a no-argument function and calls it. It then
        // casts the result to AuthHeadersProvider, so a missing or wrongly typed entry ends in an
        // exception.
        val provider: AuthHeadersProvider = try {
            LocatorContext.locator.resolveInstance(AuthHeadersProvider::class).instance as AuthHeadersProvider
        } catch (throwable: Exception) {
            (
                module.declarationRegistry[AuthHeadersProvider::class] as (() -> Any?)?
                    )?.invoke() as AuthHeadersProvider
        }

        return ImageLoaderOkHttpProvider(provider)
    }
}
