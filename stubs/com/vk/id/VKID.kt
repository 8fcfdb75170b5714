// Stand-in for part of VK ID (com.vk.id:vkid; no registry serves it). Sign-in is not rebuilt.
// Plain stand-in: it signs no one in. Every authorize call ends at once in
// callback.onFail(VKIDAuthFail.FailedOAuth), so the caller's failure path runs.
package com.vk.id

import android.content.Context
import com.vk.id.auth.VKIDAuthCallback
import com.vk.id.auth.VKIDAuthParams

class VKID private constructor(val context: Context) {

    fun authorize(callback: VKIDAuthCallback, params: VKIDAuthParams = VKIDAuthParams {}) {
        callback.onFail(VKIDAuthFail.FailedOAuth("VK ID sign-in is not part of this build"))
    }

    companion object {
        @Volatile
        private var logsEnabled = false

        @Volatile
        private var initialized: VKID? = null

        val instance: VKID
            get() = initialized ?: throw IllegalStateException("VKID.init was not called")

        @JvmStatic
        fun init(context: Context) {
            initialized = VKID(context.applicationContext ?: context)
        }

        @JvmStatic
        fun setLogsEnabled(enabled: Boolean) {
            logsEnabled = enabled
        }
    }
}
