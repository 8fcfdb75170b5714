package ru.lorrevio.client.v3.mvp.common.model

import androidx.lifecycle.LiveData

/**
 * LiveData-заглушка, которая сразу публикует пустое значение (null).
 */
class EmptyLiveData<T> private constructor() : LiveData<T>() {

    companion object {

        fun <T> create(): LiveData<T> = EmptyLiveData<T>()
    }

    /**
     * Posting happens on the main thread later, so observers receive null only after the next main
     * loop pass, not during construction.
     */
    init {
        postValue(null)
    }
}
