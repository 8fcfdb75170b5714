/*
 * Resolves the Android Context from the service locator on each call; the hard cast throws if
 * another type is registered.
 */
package edna.chatcenter.ui.visual.fragments

import android.content.Context
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object ContextProvider : () -> Context {
    override fun invoke(): Context {
        return LocatorContext.locator.resolveInstance(Context::class).instance as Context
    }
}
