/*
 * Derives the next ApiConfig from the previous one plus a response value. NO_OP accepts any value
 * and returns the previous config unchanged.
 */
package ru.ok.android.api.session

import kotlin.jvm.JvmField

import ru.ok.android.api.core.ApiConfig

interface ApiConfigExtractor<in T> {

    fun extractApiConfig(prevApiConfig: ApiConfig, data: T): ApiConfig

    companion object {

        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val NO_OP: ApiConfigExtractor<Any?> = object : ApiConfigExtractor<Any?> {

            override fun extractApiConfig(prevApiConfig: ApiConfig, data: Any?): ApiConfig {
                return prevApiConfig
            }
        }
    }
}
