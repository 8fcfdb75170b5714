package unnamed

import androidx.lifecycle.MutableLiveData
import ru.lorrevio.client.v3.mvp.common.model.setIfChanged

/**
 * Static-style form of [setIfChanged] for the callers that set a LiveData's value through a helper:
 * observers are notified only when the new value differs (by equals) from the current one.
 */
object LiveDataValueSetter {

    @JvmStatic
    fun <T> set(liveData: MutableLiveData<T>, value: T?) = liveData.setIfChanged(value)

    @JvmStatic
    fun <T> setValue(liveData: MutableLiveData<T>, value: T?) = liveData.setIfChanged(value)

    @JvmStatic
    fun <T> update(liveData: MutableLiveData<T>, value: T?) = liveData.setIfChanged(value)

    @JvmStatic
    fun <T> updateValue(liveData: MutableLiveData<T>, value: T?) = liveData.setIfChanged(value)
}
