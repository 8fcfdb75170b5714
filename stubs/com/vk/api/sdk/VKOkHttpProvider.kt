// Stand-in for part of the VK SDK (com.vk:android-sdk-core / android-sdk-api; no registry serves it).
// Gives the OkHttp client VK API calls go through; updateClient changes its builder.
package com.vk.api.sdk

import okhttp3.OkHttpClient

abstract class VKOkHttpProvider {
    abstract fun getClient(): OkHttpClient

    abstract fun updateClient(f: BuilderUpdateFunction): VKOkHttpProvider

    interface BuilderUpdateFunction {
        fun update(builder: OkHttpClient.Builder): OkHttpClient.Builder
    }

    class DefaultProvider : VKOkHttpProvider() {
        @Volatile
        private var client = OkHttpClient()

        override fun getClient(): OkHttpClient = client

        @Synchronized
        override fun updateClient(f: BuilderUpdateFunction): VKOkHttpProvider {
            client = f.update(client.newBuilder()).build()
            return this
        }
    }
}
