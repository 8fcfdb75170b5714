/*
 * Bundles one participant change batch: entries to add or update, ids to remove, and participant
 * states, each empty by default.
 */
package ru.ok.android.webrtc.participant.update

import ru.ok.android.webrtc.participant.CallParticipant

class ParticipantAddOrUpdateParamsList(
    val participants: List<ParticipantAddOrUpdateParams> = listOf(),
    val idsToRemove: Set<CallParticipant.ParticipantId> = setOf(),
    val participantStates: List<CallParticipant.ParticipantState> = listOf()
)
