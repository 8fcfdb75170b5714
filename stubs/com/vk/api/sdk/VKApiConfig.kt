// Stand-in for part of the VK SDK (com.vk:android-sdk-core / android-sdk-api; no registry serves it).
// What VK API calls are made with: the app id, API version, language and HTTP client.
package com.vk.api.sdk

import android.content.Context

class VKApiConfig(
    val context: Context,
    val appId: Int = 0,
    val version: String = DEFAULT_API_VERSION,
    val lang: String = "ru",
    val okHttpProvider: VKOkHttpProvider = VKOkHttpProvider.DefaultProvider(),
) {
    /** A builder that starts from this config, for [context]. */
    fun builder(context: Context): Builder = Builder(context, this)

    class Builder(private val context: Context, base: VKApiConfig) {
        private var appId = base.appId
        private var version = base.version
        private var lang = base.lang
        private var okHttpProvider = base.okHttpProvider

        fun setOkHttpProvider(provider: VKOkHttpProvider): Builder = apply { okHttpProvider = provider }

        fun build(): VKApiConfig = VKApiConfig(context, appId, version, lang, okHttpProvider)
    }

    companion object {
        const val DEFAULT_API_VERSION = "5.199"
    }
}
