// Stand-in for ru.ok.android.api.http.HttpApiEndpointProvider of OK's api-core library (no
// registry serves it): the address of a named endpoint, e.g. "api".
package ru.ok.android.api.http

import android.net.Uri
import java.io.IOException

interface HttpApiEndpointProvider {
    @Throws(IOException::class)
    fun getApiEndpoint(name: String): Uri
}
