/*
 * Fills two slots from participants with video on: the selected one goes to the main slot and the
 * first unselected one to the secondary slot.
 */
package ru.lorrevio.client.call.video

import ru.lorrevio.client.call.user.CallParticipant
import ru.ok.android.externcalls.sdk.id.ParticipantId

class P2PCallVideoSlotsManager(
    private val mainSlot: CallParticipantVideoSlot,
    private val secondarySlot: CallParticipantVideoSlot,
) : CallVideoSlotsManager {

    override var selectedParticipantId: ParticipantId? = null

    override fun updateSlots(participants: List<CallParticipant>) {
        // Participants with video off are ignored entirely.
        val participantsWithVideo = participants.filter { it.isVideoEnabled }
        // Until something is selected, the local user goes to the main slot
        if (selectedParticipantId == null) {
            // This fills only an empty selection. If the local user has no video, the selection
            // stays null and matchesSelection falls back to isMe.
            selectedParticipantId = participantsWithVideo.firstOrNull { it.isMe }?.participantId
        }
        if (participantsWithVideo.isEmpty()) {
            mainSlot.unbindCurrentTrack()
            secondarySlot.unbindCurrentTrack()
            return
        }
        // A single participant with video always takes the main slot, even when not selected.
        if (participantsWithVideo.size == 1) {
            mainSlot.updateParticipant(participantsWithVideo.first())
            secondarySlot.unbindCurrentTrack()
            return
        }
        // For example, with local A selected and remote B, both with video, A goes to main and B
        // to secondary. If nobody matches, main keeps its current binding.
        participantsWithVideo.firstOrNull { participant -> matchesSelection(participant) }
            ?.let { participant -> mainSlot.updateParticipant(participant) }
        participantsWithVideo.firstOrNull { participant -> !matchesSelection(participant) }
            ?.let { participant -> secondarySlot.updateParticipant(participant) }
    }

    private fun matchesSelection(participant: CallParticipant): Boolean {
        val participantId = selectedParticipantId
        return if (participantId != null) {
            participant.participantId == participantId
        } else {
            participant.isMe
        }
    }

    /**
     * Both slots are released, which unbinds their tracks and returns their renderers.
     */
    override fun release() {
        mainSlot.release()
        secondarySlot.release()
    }
}
