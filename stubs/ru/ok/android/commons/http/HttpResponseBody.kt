// Stand-in for ru.ok.android.commons.http.HttpResponseBody of OK's commons library (no registry
// serves it): only the members this project calls.
package ru.ok.android.commons.http

import java.io.Closeable
import java.io.InputStream

interface HttpResponseBody : Closeable {
    val bytes: ByteArray
    val stream: InputStream
}
