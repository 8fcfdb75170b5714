/*
 * Wraps an injected participant video view manager for texture view renderers, forwarding every
 * interface member to it through Kotlin class delegation.
 */
package ru.lorrevio.client.call.video

import javax.inject.Inject
import ru.ok.android.externcalls.sdk.ui.TextureViewRenderer
import ru.ok.android.externcalls.sdk.video.ParticipantVideoViewManager

class ParticipantsVideoController @Inject constructor(
    private val delegate: ParticipantVideoViewManager<TextureViewRenderer>
) : ParticipantVideoViewManager<TextureViewRenderer> by delegate
