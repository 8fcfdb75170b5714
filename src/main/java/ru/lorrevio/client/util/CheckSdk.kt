package ru.lorrevio.client.util

import android.os.Build

/**
 * Build.VERSION_CODES.S is API level 31.
 */
object CheckSdk {
    /**
     * Check phone API version
     *
     * @return True if phone API >= 31 (android 12)
     */
    val isAndroid12OrHigher: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
}
