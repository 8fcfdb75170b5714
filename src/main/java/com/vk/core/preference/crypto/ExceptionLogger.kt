/*
 * Logs any exception handed in by AesEncryptionManager through L.e.
 */
package com.vk.core.preference.crypto

import com.vk.log.L

internal object ExceptionLogger : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        L.e(exception)
    }
}
