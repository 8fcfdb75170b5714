/*
 * Creates video slots whose renderers come from the shared controller. The same aspect-fill
 * scaling type is passed for both scaling arguments. clearSlots clears that shared controller,
 * which affects every slot built from it.
 */
package ru.lorrevio.client.call.video

import android.content.Context
import javax.inject.Inject
import org.webrtc.RendererCommon

class CallParticipantVideoSlotFactory @Inject constructor(
    private val videoController: ParticipantsVideoController,
) {
    fun createSlot(context: Context): CallParticipantVideoSlot {
        val renderer = videoController.createVideoViewInstance(context)
            .apply {
                val scalingType = RendererCommon.ScalingType.SCALE_ASPECT_FILL
                setScalingType(scalingType, scalingType)
                setUseAlternateLayout(false)
            }
        return CallParticipantVideoSlot(
            videoController = videoController,
            renderer = renderer,
        )
    }

    fun clearSlots() {
        videoController.clear()
    }
}
