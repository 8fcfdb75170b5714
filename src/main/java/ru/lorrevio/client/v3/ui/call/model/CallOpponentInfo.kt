/*
 * Opponent details shown on a call screen, built from profile data.
 */
package ru.lorrevio.client.v3.ui.call.model

data class CallOpponentInfo(
    val name: String,
    val photoUrl: String?,
    val age: Int?,
    val isVerified: Boolean,
    val isHidden: Boolean
)
