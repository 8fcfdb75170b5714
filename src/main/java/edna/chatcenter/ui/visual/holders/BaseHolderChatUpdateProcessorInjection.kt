/*
 * Fetches ChatUpdateProcessor from the service locator on each call; the cast throws if the
 * resolved instance has another type.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private val baseHolderChatUpdateProcessorInjection: () -> ChatUpdateProcessor = {
    LocatorContext.locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
}
