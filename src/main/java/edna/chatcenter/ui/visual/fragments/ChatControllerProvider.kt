package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.ui.visual.controllers.ChatController

/**
 * Provider that always returns the given [ChatController].
 *
 * @param newController the [ChatController] to provide.
 */
internal class ChatControllerProvider(private val newController: ChatController) :
    () -> ChatController {

    /**
     * @return The provided [ChatController].
     */
    override fun invoke(): ChatController =

        newController
}
