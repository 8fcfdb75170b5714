// Stand-in for part of OK's calls SDK (ru.ok.android.externcalls.sdk; no registry serves it).
// Why a conversation ended, as the SDK reports it to the application.
package ru.ok.android.externcalls.sdk.events.end

sealed class ConversationEndReason {
    object SignalingTimeout : ConversationEndReason()
    object Busy : ConversationEndReason()
    object Missed : ConversationEndReason()
    object Rejected : ConversationEndReason()
    object Hangup : ConversationEndReason()
    object Canceled : ConversationEndReason()
    object CallTimeout : ConversationEndReason()
    object RemovedFromCall : ConversationEndReason()
    object AcceptedOnAnotherDevice : ConversationEndReason()
    object EndedForAll : ConversationEndReason()
    object Banned : ConversationEndReason()
    data class Error(val error: Throwable) : ConversationEndReason()
    data class ObsoleteClient(val message: String?) : ConversationEndReason()
}
