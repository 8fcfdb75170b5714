package ru.lorrevio.client.v3.mvp.common.model

import androidx.annotation.MainThread
import androidx.collection.ArraySet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

open class EventLiveData<T> : MediatorLiveData<T>() {

    private val observerWrappers = ArraySet<ObserverWrapper<in T>>()
    /**
     * Set when a value arrives with no active observers, so the first observer to attach still
     * receives that event.
     */
    private var hasPendingEvent: Boolean = false
    private val observedOwners = mutableSetOf<Int>()

    fun setValueNow(newValue: T) {
        setValue(newValue)
    }

    fun postValueNow(newValue: T) {
        postValue(newValue)
    }

    // The names the callers also use for setting a value (main thread) and posting one (any thread).
    fun dispatch(newValue: T?) = setValue(newValue)

    fun emit(newValue: T?) = setValue(newValue)

    fun send(newValue: T?) = setValue(newValue)

    fun publish(newValue: T?) = setValue(newValue)

    fun fire(newValue: T?) = setValue(newValue)

    fun post(newValue: T?) = postValue(newValue)

    fun postEvent(newValue: T?) = postValue(newValue)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val ownerHashCode = owner.hashCode()
        // An owner that has observed before never gets the stored event again; owners are tracked
        // by hashCode, so distinct owners with equal hashes share this state.
        super.observe(owner, ObserverWrapper(observer, hasPendingEvent && !observedOwners.contains(ownerHashCode)).also {
            observedOwners.add(ownerHashCode)
            hasPendingEvent = false
            observerWrappers.add(it)
        })
    }

    override fun observeForever(observer: Observer<in T>) {
        // Forever observers get the stored event without any owner check, and consume it for
        // everyone after.
        super.observeForever(ObserverWrapper(observer, hasPendingEvent).also {
            hasPendingEvent = false
            observerWrappers.add(it)
        })
    }

    override fun onActive() {
        // Becoming active clears the stored event, so an event set while inactive is lost to
        // observers registered later.
        hasPendingEvent = false
        super.onActive()
    }

    @MainThread
    override fun removeObserver(observer: Observer<in T>) {
        // Пытаемся интерпретировать объект как обертку и если получилось, то удаляем обертку.
        if (observerWrappers.remove(observer as? ObserverWrapper)) {
            super.removeObserver(observer)
            return
        }
        // Если удаление не произошло, то отсюда обычно следует, что переданный объект
        // - не обертка.
        // Из этого следует, что мы здесь находимся только, если observer - настоящий (не обертка).

        // Итерируемся по всем зарегистрированным оберткам. Каждая обертка в себе хранит свой Observer.
        val iterator = observerWrappers.iterator()
        while(iterator.hasNext()) {
            // Берем очередную обертку
            val wrapper = iterator.next()
            if (wrapper.observer == observer) {
                // Если обертка содержит текущий объект-наблюдатель, то удаляем обертку
                // из списка всех оберток.
                iterator.remove()
                // Всё удаляем по целевой обёртке через super.
                super.removeObserver(wrapper)
                // Завершаем цикл.
                break
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        // Every wrapper is marked pending before dispatch, so each registered observer receives
        // this value exactly once, while replays from LiveData itself are dropped.
        if (!hasActiveObservers()) {
            hasPendingEvent = true
        }
        for (wrapper in observerWrappers) {
            wrapper.markPending()
        }
        super.setValue(value)
    }

    class ObserverWrapper<T>(val observer: Observer<T>, hasUnprocessedEvent: Boolean) : Observer<T> {

        var pending: Boolean = hasUnprocessedEvent

        fun markPending() {
            pending = true
        }

        override fun onChanged(t: T) {
            // Repeat deliveries for the same value, such as on lifecycle restart, are ignored
            // here.
            if (pending) {
                pending = false
                observer.onChanged(t)
            }
        }
    }
}
