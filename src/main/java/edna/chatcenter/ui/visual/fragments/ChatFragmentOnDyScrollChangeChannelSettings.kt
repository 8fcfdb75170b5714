/*
 * Resolves ChannelSettings from the service locator for scroll changes, returning null when it is
 * absent or of another type.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.rest.models.ChannelSettings
import edna.chatcenter.core.serviceLocator.core.LocatorContext

internal object ChatFragmentOnDyScrollChangeChannelSettings {
    operator fun invoke(): ChannelSettings? =
        LocatorContext
            .locator
            .resolveInstanceOrNull(ChannelSettings::class)
            ?.instance as? ChannelSettings
}
