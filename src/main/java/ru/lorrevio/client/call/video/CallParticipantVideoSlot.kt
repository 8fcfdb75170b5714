/*
 * Binds one renderer view to at most one participant's video track at a time and reports the
 * renderer's size to the video controller. updateParticipant works out from the participant's
 * flags which track key, if any, should be shown. It swaps bindings only when that key changes,
 * and currentTrackKey is the only record of what is bound. Sizes are pushed after binding and when
 * the renderer is laid out, and release unbinds the track and hands the renderer back to the
 * controller.
 */
package ru.lorrevio.client.call.video

import android.view.ViewGroup
import ru.lorrevio.client.call.user.CallParticipant
import ru.lorrevio.client.v2.view.runWhenLaidOut
import ru.ok.android.externcalls.sdk.id.ParticipantId
import ru.ok.android.externcalls.sdk.layout.ConversationDisplayLayoutItem
import ru.ok.android.externcalls.sdk.layout.ConversationVideoTrackParticipantKey
import ru.ok.android.externcalls.sdk.ui.TextureViewRenderer
import ru.ok.android.webrtc.layout.VideoDisplayLayout
import ru.ok.android.webrtc.videotracks.VideoTrackType

class CallParticipantVideoSlot(
    private val videoController: ParticipantsVideoController,
    val renderer: TextureViewRenderer
) {
    /**
     * Null means no track is bound; bindTrack sets this and unbindTrack clears it.
     */
    private var currentTrackKey: ConversationVideoTrackParticipantKey? = null

    init {
        // The layout is refreshed again once runWhenLaidOut fires, because measured sizes are zero
        // before layout and refreshLayout skips zero sizes.
        renderer.runWhenLaidOut { refreshLayout() }
        refreshLayout()
    }

    fun attachTo(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams?) {
        parent.addView(
            renderer,
            layoutParams
        )
    }

    fun updateParticipant(participant: CallParticipant) {
        val targetTrackKey: ConversationVideoTrackParticipantKey? =
            findTrackKey(participant)
        // Keys compare with equals, so a participant whose video stays on causes no rebind. If
        // video turns off, the target is null and the old track is only unbound.
        if (targetTrackKey != currentTrackKey) {
            unbindCurrentTrack()
            targetTrackKey?.let { bindTrack(it) }
        }
    }

    fun bindTrack(videoTrack: ConversationVideoTrackParticipantKey) {
        videoController.setParticipantView(videoTrack, renderer)
        // The key is set before refreshLayout so that the new track's size can be reported at
        // once.
        currentTrackKey = videoTrack
        refreshLayout()
    }

    fun unbindCurrentTrack() {
        currentTrackKey?.let { unbindTrack(it) }
    }

    fun unbindTrack(videoTrack: ConversationVideoTrackParticipantKey) {
        videoController.removeParticipantView(videoTrack, renderer)
        currentTrackKey = null
        // The renderer's image is cleared so that no frame from the old track stays on screen.
        renderer.clearImage()
    }

    fun getDisplayLayout(): DisplayLayout? {
        return currentTrackKey?.let { trackKey ->
            DisplayLayout(trackKey, renderer.measuredWidth, renderer.measuredHeight)
        }
    }

    // Video is shown for the local user or for a remote participant who joined the call
    private fun findTrackKey(participant: CallParticipant): ConversationVideoTrackParticipantKey? {
        // A remote participant must be both connected and accepted, while the local user needs
        // neither. For example, a remote member who is connected but has not accepted gets null,
        // and so does anyone with video off.
        return participant.run {
            when {
                (isConnected && isAccepted || isMe) && isVideoEnabled ->
                    buildTrackKey(participantId)
                else -> null
            }
        }
    }

    private fun buildTrackKey(
        participantId: ParticipantId,
        type: VideoTrackType = VideoTrackType.VIDEO
    ): ConversationVideoTrackParticipantKey {
        return ConversationVideoTrackParticipantKey.Builder()
            .setParticipantId(participantId)
            .setType(type)
            .build()
    }

    fun release() {
        unbindCurrentTrack()
        videoController.releaseParticipantView(renderer)
    }

    /**
     * A size is sent only when a track is bound and both dimensions are positive.
     */
    private fun refreshLayout() {
        getDisplayLayout()?.let { item ->
            if (item.width > 0 && item.height > 0) {
                videoController.updateDisplayLayout(listOf(item.toLayoutItem()))
            }
        }
    }

    /**
     * A value-equal record of the bound track and the renderer size; toLayoutItem requests COVER
     * fit at exactly that width and height.
     */
    class DisplayLayout(
        val track: ConversationVideoTrackParticipantKey,
        val width: Int,
        val height: Int
    ) {
        fun toLayoutItem(): ConversationDisplayLayoutItem {
            return ConversationDisplayLayoutItem(
                track,
                VideoDisplayLayout.Builder()
                    .setWidth(width)
                    .setHeight(height)
                    .setFit(VideoDisplayLayout.Fit.COVER)
                    .build()
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DisplayLayout) return false
            if (track != other.track) return false
            if (width != other.width) return false
            return height == other.height
        }

        override fun hashCode(): Int {
            return (track.hashCode() * 31 + width.hashCode()) * 31 + height.hashCode()
        }

        override fun toString(): String {
            return "DisplayLayout(track=$track, width=$width, height=$height)"
        }
    }
}
