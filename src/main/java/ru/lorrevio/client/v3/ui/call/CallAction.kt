/*
 * Lists the call actions: placing a call, answering one, or starting video.
 */
package ru.lorrevio.client.v3.ui.call

enum class CallAction {
    MAKE_CALL,
    ANSWER_CALL,
    START_VIDEO
}
