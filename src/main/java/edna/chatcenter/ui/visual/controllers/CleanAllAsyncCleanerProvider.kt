/*
 * Resolves the BaseCleaner from the service locator afresh on each invocation.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.BaseCleaner

/** Async-версия: тоже достаёт BaseCleaner из сервис-локатора. */
internal object CleanAllAsyncCleanerProvider : () -> BaseCleaner {
    /**
     * A hard cast, so a resolved instance of another type throws ClassCastException.
     */
    override fun invoke(): BaseCleaner =
        LocatorContext.locator.resolveInstance(BaseCleaner::class).instance as BaseCleaner
}
