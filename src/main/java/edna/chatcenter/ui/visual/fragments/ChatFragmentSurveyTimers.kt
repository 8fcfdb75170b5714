/*
 * Feeds timed-out chat items to the timer collector; it does nothing when the fragment has no
 * timer manager.
 */
package edna.chatcenter.ui.visual.fragments

internal suspend fun collectSurveyChatItemsToHide(
    fragment: ChatFragment,
) {
    fragment
        .surveyChatItemTimersManager
        ?.getChatItemToHideFlow()
        ?.collect(
            ChatFragmentTimerCollector(fragment),
        )
}
