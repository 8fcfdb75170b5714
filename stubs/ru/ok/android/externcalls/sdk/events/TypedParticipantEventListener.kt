// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// A listener that gets participants already mapped to its own type [T].
package ru.ok.android.externcalls.sdk.events

import ru.ok.android.externcalls.sdk.ConversationParticipant

interface TypedParticipantEventListener<T> : ConversationEventsListener {
    val mapper: Mapper<T>

    fun onParticipantsWereAdded(participants: Collection<T>) {}

    fun onParticipantsWereChanged(participants: Collection<T>) {}

    fun onParticipantsWereRemoved(participants: Collection<T>) {}

    fun onParticipantsWereUpdated(participants: Collection<T>) {}

    fun interface Mapper<T> {
        /** Null drops the participant. */
        fun map(participant: ConversationParticipant): T?
    }
}
