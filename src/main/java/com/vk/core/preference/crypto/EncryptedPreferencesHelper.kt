/*
 * Picks the store behind encrypted preferences and sets up the shared encryption manager.
 * obtainPreferences reads a marker int from the unencrypted preferences. When the marker is 21 it
 * returns EncryptedPreferencesApi21. Otherwise it tries Jetpack EncryptedSharedPreferences up to
 * twice, and on a second failure it writes 21 and falls back, so later calls skip the attempt.
 * initEncryptionManager and initializeDelayed fill EncryptionManagerHolder only if it is empty.
 */
package com.vk.core.preference.crypto

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

import com.vk.core.preference.Preference
import com.vk.log.L

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import unnamed.EncryptionManagerHolder
import unnamed.PreferenceStorage

object EncryptedPreferencesHelper {

    /**
     * Marker key kept in the unencrypted preferences; holds 23 after a successful create or 21
     * after fallback.
     */
    private const val INT_ENCRYPTED_PREFS_API = "____encryptedPrefsApi____"

    /**
     * When true, a main-thread call to obtainPreferences throws; when false it is only logged.
     */
    private var strictMode = false

    /**
     * Save status of the prefs into preferences.
     */
    @Suppress("DEPRECATION")
    private fun createEncryptedPrefs(
        context: Context,
        name: String,
        prefs: SharedPreferences
    ): SharedPreferences {
        // Keys use deterministic AES256-SIV so lookups by name still work, while values use
        // AES256-GCM.
        val newPreferences = EncryptedSharedPreferences.create(
            "encrypted_$name",
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        // Written only after create returns, so a throwing create leaves the marker unchanged.
        prefs.edit()
            .putInt(INT_ENCRYPTED_PREFS_API, 23)
            .apply()

        return newPreferences
    }

    /**
     * Do not use this method in MainThread.
     */
    fun obtainPreferences(
        context: Context,
        name: String,
        unencryptedPreferences: SharedPreferences
    ): SharedPreferences {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val exception = IllegalStateException("Creation of EncryptedPreferencesHelper on main thread!")
            if (strictMode) {
                throw exception
            } else {
                L.e(exception)
            }
        }

        return when {
            unencryptedPreferences.getInt(INT_ENCRYPTED_PREFS_API, 0) == 21 -> {
                unencryptedPreferences.edit()
                    .putInt(INT_ENCRYPTED_PREFS_API, 21)
                    .apply()
                EncryptedPreferencesApi21(context, name)
            }
            else -> try {
                createEncryptedPrefs(context, name, unencryptedPreferences)
            } catch (e: Exception) {
                // One retry after the first failure; only a second failure leads to the fallback.
                try {
                    createEncryptedPrefs(context, name, unencryptedPreferences)
                } catch (e: Exception) {
                    L.e(e)
                    // Persisting 21 sends every later call straight to the first branch without
                    // retrying.
                    unencryptedPreferences.edit()
                        .putInt(INT_ENCRYPTED_PREFS_API, 21)
                        .apply()
                    EncryptedPreferencesApi21(context, name)
                }
            }
        }
    }

    /**
     * Initializes encryptionManager from [EncryptionManagerHolder]
     */
    fun initEncryptionManager(
        context: Context,
        initExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    ) {
        val manager = EncryptionManagerHolder
        // A second call keeps the existing manager and ignores the new context and executor.
        if (!manager.isInitialized()) {
            val encryptionManager =
                AesEncryptionManager(context, initExecutor, ExceptionLogger, PreferenceStorage(Preference))
            manager.initialize(Preference, encryptionManager)
        }
    }

    /**
     * Initialize EncryptionManager immediately and delay warm-up EncryptedSharedPreferences
     */
    fun initializeDelayed(context: Context) {
        initEncryptionManager(context)
        // Warm-up is deferred by 1500 in the unit EncryptionManagerHolder uses, while the manager
        // itself is ready immediately.
        EncryptionManagerHolder.warmUpDelayed(1500)
    }

    fun setStrictMode(strictMode: Boolean) {
        EncryptedPreferencesHelper.strictMode = strictMode
    }
}
