// Stand-in for com.vk.log.L, the logger of VK's SDKs (no registry serves it): writes to Android's log
// under the tag "VK".
package com.vk.log

import android.util.Log

object L {
    private const val TAG = "VK"

    @JvmStatic fun v(message: String) { Log.v(TAG, message) }
    @JvmStatic fun v(t: Throwable, message: String) { Log.v(TAG, message, t) }
    @JvmStatic fun d(message: String) { Log.d(TAG, message) }
    @JvmStatic fun d(t: Throwable, message: String) { Log.d(TAG, message, t) }
    @JvmStatic fun w(message: String) { Log.w(TAG, message) }
    @JvmStatic fun w(t: Throwable, message: String) { Log.w(TAG, message, t) }
    @JvmStatic fun e(message: String) { Log.e(TAG, message) }
    @JvmStatic fun e(t: Throwable, message: String) { Log.e(TAG, message, t) }
    @JvmStatic fun e(t: Throwable) { Log.e(TAG, t.message.orEmpty(), t) }
}
