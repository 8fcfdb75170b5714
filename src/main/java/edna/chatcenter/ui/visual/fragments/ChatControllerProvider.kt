package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.controllers.ChatController

/**
 * Nullable provider. It returns null when no ChatController is registered or the instance has
 * another type.
 */
object ChatControllerProvider : () -> ChatController? {
    override fun invoke(): ChatController? {
        return LocatorContext.locator.resolveInstanceOrNull(ChatController::class)?.instance as? ChatController
    }

    /**
     * Provider that always returns the given [ChatController].
     *
     * @param newController the [ChatController] to provide.
     * @return a provider of [newController].
     */
    operator fun invoke(newController: ChatController): () -> ChatController = { newController }
}
