/*
 * Adapts a callback-based Loader: load clears the ready flag and starts the loader, whose callback
 * marks it ready and sets the value.
 */
package ru.lorrevio.client.v3.mvp.common.model.loader

import androidx.lifecycle.MutableLiveData

/**
 * Обертка для обычного [Loader], которая представляет собой [LiveDataLoader].
 */
internal class LiveDataLoaderImpl<T>(
    private val loader: Loader<T>,
    private val autoload: Boolean,
) : LiveDataLoader<T> {

    override val liveData: MutableLiveData<T> = MutableLiveData()

    private var ready: Boolean = false

    override fun load() {
        setReady(false)
        loader.load { data ->
            onDataLoaded(data as T)
        }
    }

    override fun isAutoload(): Boolean = autoload

    override fun reset() {
        setReady(false)
    }

    fun onDataLoaded(data: T) {
        // Ready is set before the value, so an AsyncLiveDataLoader observing this emission already
        // counts this loader as ready.
        setReady(true)
        liveData.value = data
    }


    private fun setReady(ready: Boolean) {
        this.ready = ready
    }

    override fun isReady(): Boolean {
        return ready
    }


}
