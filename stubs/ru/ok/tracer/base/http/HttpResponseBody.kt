// Stand-in for part of OK's Tracer library (ru.ok.tracer.base.http; ru.ok.tracer:* is not served by any registry).
package ru.ok.tracer.base.http

import java.io.Closeable

interface HttpResponseBody : Closeable {
    val contentType: String
    val contentLength: Long
    val bytes: ByteArray
}
