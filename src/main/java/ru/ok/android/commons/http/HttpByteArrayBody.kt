/*
 * Serves a slice of a byte array as a repeatable HTTP request or response body, reading, streaming
 * and writing the same len bytes starting at off.
 */
package ru.ok.android.commons.http

import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.OutputStream

class HttpByteArrayBody(private val buf: ByteArray, private val off: Int, private val len: Int) : HttpRequestBody, HttpResponseBody {
    constructor(buf: ByteArray) : this(buf, 0, buf.size)

    override val bytes: ByteArray
        get() = when {
            // A slice covering the whole array returns buf itself without copying; e.g. off 2, len
            // 3 copies indices 2 through 4.
            off == 0 && len == buf.size -> buf
            else -> buf.copyOfRange(off, off + len)
        }
    override val contentLength: Long
        get() = len.toLong()
    override val repeatable: Boolean
        get() = true
    override val stream: ByteArrayInputStream
        get() = ByteArrayInputStream(buf, off, len)

    @Throws(IOException::class)
    override fun writeTo(stream: OutputStream) {
        stream.write(buf, off, len)
    }

    override fun close() {
    }
}
