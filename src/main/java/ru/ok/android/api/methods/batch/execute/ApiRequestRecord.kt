/*
 * Pairs one batch request with its handle, flags and condition, and caches the method name parsed
 * once from the request URI.
 */
package ru.ok.android.api.methods.batch.execute

import ru.ok.android.api.core.ApiExecutableRequest
import ru.ok.android.api.core.ApiUris

class ApiRequestRecord<T>(
    @JvmField val handle: Any,
    @JvmField val request: ApiExecutableRequest<T>,
    @JvmField val skipOnError: Boolean,
    @JvmField val condition: String?
) {

    @JvmField
    val method: String = ApiUris.parseMethod(request.uri)


}
