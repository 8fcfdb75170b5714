/*
 * Declares the commands for controlling a movie watched together: play, pause, resume, stop,
 * volume, mute and seek. Each command names its target by MovieId and takes optional callbacks for
 * success and for error, so callers may pass null for either.
 */
package ru.ok.android.externcalls.sdk.watch_together.internal.commands

import java.util.concurrent.TimeUnit

import org.json.JSONException

import ru.ok.android.webrtc.participant.movie.MovieId
import ru.ok.android.webrtc.participant.movie.MoviePresetMeta

internal interface WatchTogetherCommandsExecutor {

    /**
     * Play alone carries the starting volume, an optional preset meta and the moveToAdminOnHangup
     * flag.
     */
    @Throws(JSONException::class)
    fun play(
        movieId: MovieId,
        volume: Float,
        meta: MoviePresetMeta?,
        moveToAdminOnHangup: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    )

    @Throws(JSONException::class)
    fun pause(
        movieId: MovieId,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    )

    @Throws(JSONException::class)
    fun resume(
        movieId: MovieId,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    )

    /**
     * Stop is the only command here that does not declare JSONException, so Java callers need not
     * catch it.
     */
    fun stop(
        movieId: MovieId,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    )

    /**
     * Sets volume and mute state in one call, while setMuted changes only the mute state.
     */
    @Throws(JSONException::class)
    fun setVolume(
        movieId: MovieId,
        volume: Float,
        isMuted: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    )

    @Throws(JSONException::class)
    fun setMuted(
        movieId: MovieId,
        isMuted: Boolean,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    )

    /**
     * Position is given together with its TimeUnit rather than in a fixed unit.
     */
    @Throws(JSONException::class)
    fun setPosition(
        movieId: MovieId,
        position: Long,
        unit: TimeUnit,
        onSuccess: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?
    )
}
