/*
 * Exposes one stored preference as LiveData, mapped through convertValue. While the LiveData has
 * active observers, it listens for changes to that key. After each change it re-reads the key and
 * publishes the converted value on the main scope. Reads reuse PreferencesField, so the stored
 * type follows defaultValue.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import androidx.lifecycle.LiveData
import kotlinx.coroutines.launch
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesStorage
import ru.lorrevio.client.v2.data.source.local.account.OnSettingChangedListener

open class PreferencesFieldLiveData<BaseType : Any, ResultType : Any>(
        private val storage: IPreferencesStorage,
        private val scopes: Scopes,
        private val prefName: String,
        private val defaultValue: BaseType,
        private val convertValue: (BaseType) -> ResultType?)
    : LiveData<ResultType>() {

    /**
     * Each read goes to storage, so every synchronizeValue call sees the latest written value.
     */
    private var storageField by PreferencesField.create(storage, prefName, defaultValue)

    private val listener = OnSettingChangedListener { synchronizeValue() }

    private fun readStoredValue() = storageField

    /**
     * The read and the assignment run inside a mainScope coroutine, because LiveData.value may
     * only be set on the main thread. A null from convertValue is published as null.
     */
    private fun synchronizeValue() {
        scopes.mainScope.launch {
            value = convertValue(readStoredValue())
        }
    }

    /**
     * The current value is published before the listener is added, so new observers get a value
     * even if the key never changes.
     */
    override fun onActive() {
        super.onActive()
        synchronizeValue()
        storage.addOnSettingChangedListener(prefName, listener)
    }

    /**
     * Detaching while inactive stops updates for unobserved data; onActive re-reads and
     * re-attaches.
     */
    override fun onInactive() {
        storage.removeOnSettingChangedListener(listener)
        super.onInactive()
    }
}
