/*
 * Tells the creator whether to place a new call or answer one.
 */
package ru.lorrevio.client.call.conversation

sealed interface CallParams {
    data class Outgoing(val opponentId: Long) : CallParams
    data class Incoming(val conversationId: String, val opponentId: Long) : CallParams
}
