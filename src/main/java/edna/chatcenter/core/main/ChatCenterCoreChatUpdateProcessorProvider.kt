package edna.chatcenter.core.main

import edna.chatcenter.core.chatUpdates.ChatUpdateProcessor
import edna.chatcenter.core.serviceLocator.core.LocatorContext

/**
 * Resolves the ChatUpdateProcessor from the service locator on each call.
 */
object ChatCenterCoreChatUpdateProcessorProvider: () -> ChatUpdateProcessor {

    override fun invoke(): ChatUpdateProcessor {
        return LocatorContext.locator.resolveInstance(ChatUpdateProcessor::class).instance as ChatUpdateProcessor
    }
}
