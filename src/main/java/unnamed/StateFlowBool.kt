package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * A view model's state holder: MutableLiveData, optionally with a first value, plus the names the
 * callers use for setting it (on the main thread), posting it (from any thread) and reading it.
 */
open class StateFlowBool<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun update(value: T?) = setValue(value)

    fun put(value: T?) = setValue(value)

    fun dispatchAndCommit(value: T?) = setValue(value)

    fun postUpdate(value: T?) = postValue(value)

    fun current(): T? = getValue()

    fun getCurrentValue(): T? = getValue()
}
