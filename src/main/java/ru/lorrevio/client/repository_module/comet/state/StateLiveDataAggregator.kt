package ru.lorrevio.client.repository_module.comet.state

import androidx.lifecycle.LiveData

/**
 * Слушатель состояний LiveData: хранит список активных LiveData
 * и вызывает [notifyStateChanged] при каждом его изменении.
 */
open class StateLiveDataAggregator<T> : LiveDataStateListener<T> {
    /**
     * Holds the LiveData objects that are currently active. An entry is added on ACTIVE and
     * removed on INACTIVE.
     */
    protected val liveDatas = ArrayList<LiveData<T>>()

    /**
     * Subclasses react here. It is called after every change, inside the synchronized section.
     */
    open protected fun notifyStateChanged() {
        // empty method
    }

    /**
     * Synchronized so that concurrent ACTIVE and INACTIVE calls do not corrupt the list.
     */
    @Synchronized
    override fun onStateChanged(liveData: LiveData<T>, state: LiveDataStateListener.State) {
        when (state) {
            LiveDataStateListener.State.ACTIVE -> {
                liveDatas.add(liveData)
                notifyStateChanged()
            }
            LiveDataStateListener.State.INACTIVE -> {
                liveDatas.remove(liveData)
                notifyStateChanged()
            }
        }
    }

}
