/*
 * Four constants covering every on/off pairing of local and opponent video.
 */
package ru.lorrevio.client.call.state

enum class ConversationVideoState {
    MY_VIDEO_ON_OPPONENT_OFF,
    MY_VIDEO_ON_OPPONENT_ON,
    MY_VIDEO_OFF_OPPONENT_ON,
    MY_VIDEO_OFF_OPPONENT_OFF

}
