// Stand-in for ru.ok.android.commons.http.HttpRequestBody of OK's commons library (no registry
// serves it): only the members this project calls.
package ru.ok.android.commons.http

import java.io.IOException
import java.io.OutputStream

interface HttpRequestBody {
    val contentLength: Long
    val repeatable: Boolean

    @Throws(IOException::class)
    fun writeTo(stream: OutputStream)
}
