/*
 * Fetches channel settings from the service locator on every call, giving null when nothing is
 * found or the instance is not ChannelSettings.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.rest.models.ChannelSettings
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object ChannelSettingsProvider : () -> ChannelSettings? {
    override fun invoke(): ChannelSettings? {
        return LocatorContext.locator.resolveInstanceOrNull(ChannelSettings::class)?.instance as? ChannelSettings
    }
}
