/*
 * A function object that returns the BaseCleaner registered in the service locator, looked up on
 * each call.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.BaseCleaner

/**
 * Достаём BaseCleaner из сервис-локатора.
 */
internal object CleanAllCleanerProvider : () -> BaseCleaner {
    /**
     * Throws ClassCastException if the resolved instance is not a BaseCleaner.
     */
    override fun invoke(): BaseCleaner =
        LocatorContext.locator.resolveInstance(BaseCleaner::class).instance as BaseCleaner
}
