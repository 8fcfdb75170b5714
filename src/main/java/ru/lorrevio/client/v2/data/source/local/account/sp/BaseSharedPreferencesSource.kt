/*
 * Base for preference-backed sources: each subclass passes a file name and gets a storage proxy
 * opened on that name. On construction it stores a fixed settings version under "settings_version"
 * and logs the value it found before (-1 if none) next to the new one.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.Context
import ru.lorrevio.client.util.LogHelper
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesStorage

/**
 * Base class for shared preferences sources.
 *
 * @see IPreferencesStorage
 * @see SharedPreferencesProxy
 */
abstract class BaseSharedPreferencesSource(
    private val context: Context,
    private val preferencesName: String
) {
    val storage: IPreferencesStorage = createStorage(preferencesName)

    fun log(message: String) {
        LogHelper.logVerbose("PREFS", "[$preferencesName] $message")
    }

    private fun createStorage(storageName: String): IPreferencesStorage {
        return SharedPreferencesProxy(context, storageName)
    }

    /**
     * This block must stay below the storage declaration, because property initializers and init
     * blocks run in source order, so storage is set before it is read here.
     */
    init {
        // Read the previously stored settings version, then store the current one
        val lastVersion = storage.getInt("settings_version", -1)
        storage.putInt("settings_version", 824137)
        log("Preferences opened. Last -> Current Version: $lastVersion->${storage.getInt("settings_version", -1)}")
    }

    fun clear() {
        storage.clear()
    }

    companion object
}
