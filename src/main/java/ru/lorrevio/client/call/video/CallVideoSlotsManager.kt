/*
 * Contract for putting call participants into video slots, with an optional selected participant
 * id.
 */
package ru.lorrevio.client.call.video

import ru.lorrevio.client.call.user.CallParticipant
import ru.ok.android.externcalls.sdk.id.ParticipantId

interface CallVideoSlotsManager {
    var selectedParticipantId: ParticipantId?

    fun updateSlots(participants: List<CallParticipant>)

    fun release()
}
