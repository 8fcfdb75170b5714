package ru.lorrevio.client.repository_module.comet.state

import androidx.lifecycle.LiveData

/**
 * Told when a live data gets its first observer (ACTIVE) and loses its last one (INACTIVE).
 */
interface LiveDataStateListener<T> {

    fun onStateChanged(liveData: LiveData<T>, state: State)

    enum class State {
        ACTIVE,
        INACTIVE
    }
}
