/*
 * Merges several loaders into one MediatorLiveData: every emission from a source runs
 * dispatchIfReady, and once every loader reports ready, the onDataReady supplier builds the value
 * that is published before all loaders are reset. load starts only loaders that allow autoload.
 */
package ru.lorrevio.client.v3.mvp.common.model.loader

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Обертка для множества загрузчиков. Обновляет данные, только после получения данных от всех
 * загрузчиков.
 */
open class AsyncLiveDataLoader<T>(
    private val onDataReady: () -> T,
    vararg val loaders: LiveDataLoader<*>,
) : LiveDataLoader<T> {
    private val autoload: Boolean = true

    private val mediator = MediatorLiveData<T>()

    private val sourceObserver = Observer<Any?> { dispatchIfReady(it) }

    /**
     * Runs after mediator and sourceObserver are initialised; declared below this block they would
     * still be null here.
     */
    init {
        loaders.forEach {
            liveData.addSource(it.liveData, sourceObserver)
        }
    }

    override fun load() {
        loaders.forEach {
            if (it.isAutoload()) {
                it.load()
            }
        }
    }

    override fun isAutoload(): Boolean = autoload

    override val liveData: MediatorLiveData<T>
        get() = mediator

    protected open fun dispatchIfReady(data: Any?) {
        if (isReady()) {
            publishValue(onDataReady.invoke())
            // Afterwards isReady is false until each loader delivers again.
            reset()
        }
    }

    override fun isReady(): Boolean {
        return loaders.all { it.isReady() }
    }

    override fun reset() {
        loaders.forEach { it.reset() }
    }

    protected open fun publishValue(data: T) {
        liveData.value = data
    }
}
