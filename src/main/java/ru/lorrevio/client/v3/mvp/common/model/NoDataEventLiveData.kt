package ru.lorrevio.client.v3.mvp.common.model

/**
 * Расширение [EventLiveData], когда [LiveData] служит только для фиксации
 * события факта.
 */
class NoDataEventLiveData : EventLiveData<Unit>() {

    /**
     * Синхронно фиксирует наличие события.
     */
    fun emitEvent() {
        // Must be called on the main thread; postEvent is for other threads.
        setValue(Unit)
    }

    /**
     * Асинхронно фиксирует наличие события.
     */
    fun postEvent() {
        // Several posts before the main thread runs collapse into a single delivered event.
        postValue(Unit)
    }

    // The names the callers also use for emitEvent and postEvent.
    fun fire() = emitEvent()

    fun trigger() = emitEvent()

    fun dispatch() = emitEvent()

    fun call() = emitEvent()

    fun tick() = emitEvent()

    fun occur() = emitEvent()

    fun postAction() = postEvent()
}
