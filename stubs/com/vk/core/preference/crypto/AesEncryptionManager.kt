// Stand-in for VK's AesEncryptionManager (VK's core preference kit: the key store key of the encrypted
// preferences; no registry serves it): only the members called.
package com.vk.core.preference.crypto

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.security.crypto.MasterKeys
import java.util.concurrent.ExecutorService
import unnamed.PreferenceStorage

class AesEncryptionManager(
    context: Context,
    private val executor: ExecutorService,
    /** Told of every failure. */
    private val logger: (Exception) -> Unit,
    private val storage: PreferenceStorage,
) {
    private val handler = Handler(Looper.getMainLooper())

    /**
     * After [delayMs], makes the key store's master key ready on the executor, so the first encrypted
     * preference file opened does not wait for it.
     */
    fun warmUpDelayed(delayMs: Long) {
        handler.postDelayed({ executor.execute(::warmUp) }, delayMs)
    }

    private fun warmUp() {
        try {
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
        } catch (e: Exception) {
            logger(e)
        }
    }
}
