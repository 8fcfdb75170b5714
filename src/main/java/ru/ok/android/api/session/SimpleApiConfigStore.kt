/*
 * Keeps the ApiConfig in a plain property without synchronization.
 */
package ru.ok.android.api.session

import ru.ok.android.api.core.ApiConfig

class SimpleApiConfigStore(
    override var apiConfig: ApiConfig
) : ApiConfigStore
