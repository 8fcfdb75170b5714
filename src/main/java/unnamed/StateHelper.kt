package unnamed

import androidx.lifecycle.MutableLiveData

/**
 * Sets a view model's state holder to a new value (on the main thread).
 */
object StateHelper {

    @JvmStatic
    fun <T> update(state: MutableLiveData<T>, value: T) {
        state.value = value
    }
}
