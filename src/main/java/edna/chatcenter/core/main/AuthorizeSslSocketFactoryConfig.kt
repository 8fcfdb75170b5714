/*
 * Fetches an optional SslSocketFactoryConfig from the shared locator, returning null when the
 * lookup yields nothing or an instance of another type.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.models.SslSocketFactoryConfig
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object AuthorizeSslSocketFactoryConfig : () -> SslSocketFactoryConfig? {
    override fun invoke(): SslSocketFactoryConfig? =
        LocatorContext.locator.resolveInstanceOrNull(SslSocketFactoryConfig::class)?.instance as? SslSocketFactoryConfig
}
