/*
 * Looks up ChannelSettings in the service locator on every call, giving null when the locator
 * returns nothing or the instance has another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.rest.models.ChannelSettings
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object OnRatingClickChannelSettingsLookup : () -> ChannelSettings? {
    override fun invoke(): ChannelSettings? {
        return LocatorContext.locator.resolveInstanceOrNull(ChannelSettings::class)?.instance as? ChannelSettings
    }
}
