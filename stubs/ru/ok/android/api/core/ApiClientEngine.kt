// Stand-in for ru.ok.android.api.core.ApiClientEngine of OK's api-core library (no registry serves
// it): executes one request with a given config.
package ru.ok.android.api.core

import java.io.IOException

interface ApiClientEngine {
    @Throws(IOException::class, ApiException::class)
    fun <T> execute(request: ApiExecutableRequest<T>, config: ApiConfig): T
}
