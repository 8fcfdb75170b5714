// Stand-in for VK's SafeEncryptedPreferences (VK's core preference kit; no registry serves it):
// preferences kept in androidx's EncryptedSharedPreferences, or in plain ones where the device's key
// store fails; only the members this project calls.
package com.vk.core.preference.crypto

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey

class SafeEncryptedPreferences(context: Context, name: String) : SharedPreferences by open(context, name) {

    /** Reads every value once, so the keys are loaded and decrypted before the first real read. */
    fun warmUp() {
        all
    }

    private companion object {
        fun open(context: Context, name: String): SharedPreferences = try {
            EncryptedSharedPreferences.create(
                context,
                name,
                MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build(),
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            context.getSharedPreferences(name, Context.MODE_PRIVATE)
        }
    }
}
