package edna.chatcenter.core.main

import edna.chatcenter.core.imageLoaderCore.ImageLoaderOkHttpProvider
import edna.chatcenter.core.serviceLocator.core.LocatorContext

/**
 * Resolves the shared image loader provider from the service locator on each call.
 */
internal object ChatCenterCoreImageLoaderProvider : () -> ImageLoaderOkHttpProvider {

    override fun invoke(): ImageLoaderOkHttpProvider {
        return LocatorContext.locator.resolveInstance(ImageLoaderOkHttpProvider::class).instance as ImageLoaderOkHttpProvider
    }
}
