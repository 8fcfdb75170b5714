package ru.lorrevio.client.model.api

import ru.lorrevio.client.model.api.v6.comet.content.global.IGlobalContent

/**
 * Incoming-call content that is both global and channel content, carrying caller, callee, call id,
 * payload and conversation params. TYPE_INCOMING_CALL and IHangUpEvent.TYPE_HANG_UP are both 1.
 */
interface IIncomingCallEvent : IGlobalContent, IChannelContent {
    companion object {
        const val TYPE_INCOMING_CALL = 1
    }

    val caller: ICaller
    val calleeId: Long // CALLEE ID
    val callId: String // CALL ID
    val payload: String // PAYLOAD
    val conversationParams: String
}
