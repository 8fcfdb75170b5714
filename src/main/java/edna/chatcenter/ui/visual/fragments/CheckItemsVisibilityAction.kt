package edna.chatcenter.ui.visual.fragments

import kotlinx.coroutines.delay

/**
 * Action to check visibility of the chat items and scroll buttons.
 */
internal class CheckItemsVisibilityAction(private val fragment: ChatFragment) {

    /**
     * Invokes the action to check the visibility of the chat items and scroll buttons.
     */
    suspend operator fun invoke() {

        // Waits 200 ms before checking, so the list has time to settle.
        delay(200)
        fragment.checkScrollButtonsVisibility()
    }
}
