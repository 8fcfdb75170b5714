/*
 * Registers the core module set, coreSLModule, on whichever LocatorContext is passed in, not on
 * the global LocatorContext.locator.
 */
package edna.chatcenter.core.main

import edna.chatcenter.core.serviceLocator.coreSLModule
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object StartLocatorModules : (LocatorContext) -> Unit {
    override fun invoke(locatorContext: LocatorContext) {
        locatorContext.modules(coreSLModule)
    }

}
