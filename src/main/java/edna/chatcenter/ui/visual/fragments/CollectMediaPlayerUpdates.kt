/*
 * Drains the player's update channel for as long as the collecting coroutine runs. Each update
 * goes either to the quote preview or to the chat list, depending on whether the preview is
 * playing. An exception from one update is logged, and collection goes on with the next one.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.media.FileDescriptionMediaPlayer
import kotlinx.coroutines.flow.receiveAsFlow

@Suppress("ComplexCondition")
internal suspend fun ChatFragment.collectMediaPlayerUpdates(player: FileDescriptionMediaPlayer) {
    player.updateChannel.receiveAsFlow().collect {
        try {
            // Updates that arrive after the fragment's player reference has been cleared are
            // dropped.
            if (fdMediaPlayer == null) {
                return@collect
            }

            if (isPreviewPlaying()) {
                // While the preview holder asks to ignore player updates, its progress and play
                // state are left as they are.
                if (quoteLayoutHolder?.ignorePlayerUpdates == true) {
                    return@collect
                }

                player.mediaPlayer?.let {
                    quoteLayoutHolder?.updateProgress(it.currentPosition)
                    quoteLayoutHolder?.updateIsPlaying(it.isPlaying)
                }
                // Only one place shows playback at a time. If the preview plays, the list's
                // playing holder is reset; otherwise the list is updated and the preview progress
                // is reset.
                chatAdapter?.resetPlayingHolder()
            } else {
                chatAdapter?.playerUpdate()
                quoteLayoutHolder?.resetProgress()
            }
        } catch (throwable: Throwable) {
            LoggerEdna.error("initMediaPlayer ", throwable)
        }
    }
}
