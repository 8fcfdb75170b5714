package ru.lorrevio.client.v2.view.stream.view

/**
 * State of the stream player as the stream screen reads it: created and not started yet,
 * buffering, or playing.
 */
enum class PlaybackState {
    CREATED,
    BUFFERING,
    PLAYING
}
