package unnamed

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A LiveData holder that may be set from any thread: on the main thread the value is set at once,
 * elsewhere it is posted.
 */
open class ValueLiveData<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    fun emitValue(value: T?) = setValueSafely(value)
}

fun <T> MutableLiveData<T>.setValueSafely(value: T?) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        setValue(value)
    } else {
        postValue(value)
    }
}
