/*
 * Returns the same ApiConfig, given at construction, through the ApiConfigProvider interface.
 */
package ru.ok.android.api.core

class SimpleApiConfigProvider(
    override val apiConfig: ApiConfig
) : ApiConfigProvider
