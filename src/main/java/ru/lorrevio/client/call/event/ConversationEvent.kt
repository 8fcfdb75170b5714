/*
 * Closed set of call lifecycle events emitted by ConversationEventsObserver. Prepared carries the
 * isCaller flag, and SpeakerChanged carries the new speaker state.
 */
package ru.lorrevio.client.call.event

sealed class ConversationEvent {
    data class Prepared(val isCaller: Boolean) : ConversationEvent()
    data object Connected : ConversationEvent()
    data object CallAccepted : ConversationEvent()
    data object Destroyed : ConversationEvent()
    data object Disconnected : ConversationEvent()
    data object Error : ConversationEvent()
    data class SpeakerChanged(val isOn: Boolean) : ConversationEvent()
}
