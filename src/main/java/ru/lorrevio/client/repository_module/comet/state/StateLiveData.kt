/*
 * Reports each activation and deactivation to its listener before the base MediatorLiveData
 * handles it, so an aggregator can track active instances.
 */
package ru.lorrevio.client.repository_module.comet.state

import androidx.lifecycle.MediatorLiveData

open class StateLiveData<T>(private val stateListener: LiveDataStateListener<T>) :
    MediatorLiveData<T>() {
    override fun onActive() {
        stateListener.onStateChanged(this, LiveDataStateListener.State.ACTIVE)
        super.onActive()
    }

    override fun onInactive() {
        stateListener.onStateChanged(this, LiveDataStateListener.State.INACTIVE)
        super.onInactive()
    }
}
