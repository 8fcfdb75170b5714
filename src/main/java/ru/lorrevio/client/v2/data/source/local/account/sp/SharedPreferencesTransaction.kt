/*
 * Adapts a SharedPreferences.Editor to IPreferencesTransaction, passing each typed put to the
 * editor unchanged.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp

import android.content.SharedPreferences
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesTransaction

/**
 * It only buffers values on the editor and never applies or commits them itself.
 */
class SharedPreferencesTransaction(
    private val editor: SharedPreferences.Editor
) : IPreferencesTransaction {

    override fun putInt(key: String, value: Int) {
        editor.putInt(key, value)
    }

    override fun putBoolean(key: String, value: Boolean) {
        editor.putBoolean(key, value)
    }

    override fun putLong(key: String, value: Long) {
        editor.putLong(key, value)
    }

    override fun putString(key: String, value: String?) {
        editor.putString(key, value)
    }

}
