/*
 * Value holder pairing two chat flags; equality compares both flags.
 */
package ru.lorrevio.client.v3.mvp.chat.model

data class ChatAdvancedInfo(
    val isOneWayChat: Boolean,
    val isLastMessageIncoming: Boolean
)
