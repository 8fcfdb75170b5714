/*
 * Fetches channel settings from the service locator per call for the send-button switch, returning
 * null when absent or of another type.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.rest.models.ChannelSettings
import edna.chatcenter.core.serviceLocator.core.LocatorContext

object SwitchSendButtonsChannelSettingsProvider : () -> ChannelSettings? {
    override fun invoke(): ChannelSettings? {
        return LocatorContext.locator.resolveInstanceOrNull(ChannelSettings::class)?.instance as? ChannelSettings
    }
}
