/*
 * Resolves the MediaHelper from the service locator on each call; the hard cast throws for any
 * other registered type.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.MediaHelper

object MediaHelperProvider : () -> MediaHelper {
    override fun invoke(): MediaHelper {
        return LocatorContext.locator.resolveInstance(MediaHelper::class).instance as MediaHelper
    }
}
