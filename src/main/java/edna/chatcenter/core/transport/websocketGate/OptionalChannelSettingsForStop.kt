/*
 * Resolves the current ChannelSettings from the locator each time it is invoked, or returns null.
 */
package edna.chatcenter.core.transport.websocketGate

import edna.chatcenter.core.rest.models.ChannelSettings
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private object OptionalChannelSettingsForStop : Function0<ChannelSettings?> {
    override fun invoke(): ChannelSettings? {
        // The safe call returns null when nothing was resolved, and as? returns null for an
        // instance of another type.
        return LocatorContext.locator
            .resolveInstanceOrNull(ChannelSettings::class)
            ?.instance
            as? ChannelSettings
    }
}
