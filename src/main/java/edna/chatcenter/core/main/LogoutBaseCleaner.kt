/*
 * Fetches the BaseCleaner from the shared locator with a hard cast, so a type mismatch throws.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.BaseCleaner

object LogoutBaseCleaner : () -> BaseCleaner {
    override fun invoke(): BaseCleaner =
        LocatorContext.locator.resolveInstance(BaseCleaner::class).instance as BaseCleaner
}
