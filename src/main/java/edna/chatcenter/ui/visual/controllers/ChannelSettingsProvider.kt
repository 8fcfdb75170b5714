/*
 * Resolves ChannelSettings from the service locator on each call, returning null when nothing
 * resolves or the instance has another type; the object and the top-level function perform
 * identical lookups.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.rest.models.ChannelSettings
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object ChannelSettingsProvider : () -> ChannelSettings? {
    override fun invoke(): ChannelSettings? = LocatorContext.locator.resolveInstanceOrNull(
        ChannelSettings::class
    )?.instance as? ChannelSettings
}

fun ChannelSettingsProvider(): ChannelSettings? {
    return LocatorContext.locator.resolveInstanceOrNull(ChannelSettings::class)?.instance as? ChannelSettings
}
