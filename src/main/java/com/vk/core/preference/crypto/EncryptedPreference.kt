/*
 * Sets up one process-wide encrypted SharedPreferences, guarded by a lock so only one caller
 * builds it. initialize creates a SafeEncryptedPreferences and, when impact is true, queues a
 * migration of entries from the same file name into it. It also queues a warm-up on the same
 * executor and publishes the instance through preferences without waiting for either task.
 */
package com.vk.core.preference.crypto

import android.content.Context
import android.content.SharedPreferences

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.locks.ReentrantLock

import kotlin.concurrent.withLock

import unnamed.PreferencesMigrator

private const val PREFS_FILE_NAME = "EncryptedPreference2"

object EncryptedPreference {

    private val lock = ReentrantLock()
    lateinit var preferences: SharedPreferences
    @Volatile
    private var initialized = false
    /**
     * Set only when impact was true; otherwise stays null.
     */
    private var initFuture: Future<*>? = null

    private fun warmUpPreferences(safePrefs: SafeEncryptedPreferences) = safePrefs.warmUp()

    private fun storePreferences(appContext: Context, safePrefs: SafeEncryptedPreferences) {
        PreferencesMigrator(appContext)
            .migrate(PREFS_FILE_NAME, AcceptAllFilter, safePrefs)
    }

    fun initialize(context: Context, initExecutor: ExecutorService, impact: Boolean) {
        lock.withLock {
            // Later calls return here, so only the first call's context, executor and impact take
            // effect.
            if (initialized) return
            val safePrefs = SafeEncryptedPreferences(context, PREFS_FILE_NAME)
            if (impact) {
                initFuture = initExecutor.submit {
                    storePreferences(context, safePrefs)
                }
            }
            initExecutor.submit { warmUpPreferences(safePrefs) }
            preferences = safePrefs
            initialized = true
        }
    }

}
