/*
 * Serves a byte array as a request or response body: its length is the array size, each write
 * sends all of it, and closing does nothing.
 */
package ru.ok.tracer.base.http

import java.io.OutputStream

class HttpByteArrayBody(
    override val contentType: String,
    override val bytes: ByteArray
) : HttpRequestBody, HttpResponseBody {

    override fun close() {
    }

    override val contentLength: Long
        get() = bytes.size.toLong()

    override fun writeTo(stream: OutputStream) {
        stream.write(bytes)
    }
}
