package unnamed

import androidx.lifecycle.MediatorLiveData

/**
 * A view model's state holder: MediatorLiveData (so callers can add sources), optionally with a first
 * value, plus the names the callers use for setting it (on the main thread), posting it (from any
 * thread) and reading it.
 */
open class StateFlowBool<T> : MediatorLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    infix fun update(value: T?) = setValue(value)

    fun put(value: T?) = setValue(value)

    fun dispatch(value: T?) = setValue(value)

    fun emit(value: T?) = setValue(value)

    fun publish(value: T?) = setValue(value)

    fun setCurrentValue(value: T?) = setValue(value)

    fun dispatchAndCommit(value: T?) = setValue(value)

    /** Sets the first value of a holder made without one; used right after construction. */
    fun initWith(value: T?): StateFlowBool<T> = apply { setValue(value) }

    fun postUpdate(value: T?) = postValue(value)

    fun postState(value: T?) = postValue(value)

    fun current(): T? = getValue()

    fun getCurrentValue(): T? = getValue()
}
