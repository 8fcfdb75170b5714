/*
 * Twelve call event constants; speaker and mute each come as ON/OFF pairs.
 */
package ru.lorrevio.client.call.event

enum class CallEvent {

    ERROR,
    DESTROYED,
    DISCONNECTED,
    ACCEPTED,
    OPPONENT_MEDIA_CHANGED,
    LOCAL_MEDIA_CHANGED,
    CONNECTED,
    SPEAKER_ON,
    SPEAKER_OFF,
    MUTE_ON,
    MUTE_OFF,
    RENDERS_CHANGED

}
