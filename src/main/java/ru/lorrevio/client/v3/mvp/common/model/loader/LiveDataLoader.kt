/*
 * Contract for a loader exposing results as LiveData plus a readiness flag that reset clears.
 */
package ru.lorrevio.client.v3.mvp.common.model.loader

import androidx.lifecycle.LiveData

interface LiveDataLoader<T> {

    fun load()

    val liveData: LiveData<T>

    /**
     * Можно ли запускать [load] автоматически.
     */
    fun isAutoload(): Boolean

    fun reset()

    fun isReady(): Boolean
}
