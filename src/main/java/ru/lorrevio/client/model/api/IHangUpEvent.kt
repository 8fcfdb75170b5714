/*
 * Channel content for a hang-up, carrying the call id, callee id and caller id.
 */
package ru.lorrevio.client.model.api

interface IHangUpEvent : IChannelContent {

    val callId: String
    val calleeId: Long
    val callerId: Long

    companion object {
        const val TYPE_HANG_UP = 1
    }
}
