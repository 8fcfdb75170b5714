package ru.lorrevio.client.v3.ui.call.model

/**
 * Which of the call screen's layouts shows: the ringing answer screen, a call being set up in
 * either direction, or the established call.
 */
enum class ScreenType {
    ANSWER_CALL,
    INCOMING_CALL,
    OUTGOING_CALL,
    CONNECTED
}
