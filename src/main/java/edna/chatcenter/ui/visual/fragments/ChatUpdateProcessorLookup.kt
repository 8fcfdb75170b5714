/*
 * Resolves the ChatUpdateProcessor from the shared service locator on each call and casts the
 * result to that type.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.serviceLocator.core.LocatorContext

private object ChatUpdateProcessorLookup : () -> ChatUpdateProcessor {
    override fun invoke(): ChatUpdateProcessor =
        LocatorContext.locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
}
