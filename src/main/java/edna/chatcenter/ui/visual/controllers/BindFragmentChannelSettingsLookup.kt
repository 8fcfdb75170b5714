package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.rest.models.ChannelSettings
import edna.chatcenter.core.serviceLocator.core.LocatorContext

/**
 * Resolves the [ChannelSettings] for binding a fragment from the locator.
 * Returns null when nothing is registered or the instance has another type.
 */
internal object BindFragmentChannelSettingsLookup : () -> ChannelSettings? {
    override fun invoke(): ChannelSettings? =
        LocatorContext.locator.resolveInstanceOrNull(ChannelSettings::class)?.instance
            /**
             * The safe cast turns a wrongly typed registration into null instead of throwing.
             */
            as? ChannelSettings
}
