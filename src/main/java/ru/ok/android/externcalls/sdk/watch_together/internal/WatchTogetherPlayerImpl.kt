/*
 * Builds the WatchTogetherPlayer by Kotlin class delegation, forwarding every
 * WatchTogetherCommandsExecutor call to the injected executor and every
 * WatchTogetherListenerManager call to the injected listener manager, and keeping no state of its
 * own.
 */
package ru.ok.android.externcalls.sdk.watch_together.internal

import java.util.concurrent.TimeUnit
import ru.ok.android.externcalls.sdk.watch_together.WatchTogetherPlayer
import ru.ok.android.externcalls.sdk.watch_together.internal.commands.WatchTogetherCommandsExecutor
import ru.ok.android.externcalls.sdk.watch_together.internal.listener.WatchTogetherListenerManager
import ru.ok.android.externcalls.sdk.watch_together.listener.WatchTogetherListener
import ru.ok.android.externcalls.sdk.watch_together.listener.states.MovieStates
import ru.ok.android.webrtc.participant.movie.MovieId
import ru.ok.android.webrtc.participant.movie.MoviePresetMeta

/**
 * With no body, any WatchTogetherPlayer member must come from one of the two delegates or from a
 * default in the interface.
 */
internal class WatchTogetherPlayerImpl(
    private val commandExecutor: WatchTogetherCommandsExecutor,
    private val listenerManager: WatchTogetherListenerManager
) : WatchTogetherPlayer,
    WatchTogetherCommandsExecutor by commandExecutor,
    WatchTogetherListenerManager by listenerManager
