/*
 * Buffers written bytes in memory, presizing from a known content length.
 */
package ru.ok.android.commons.http

import java.io.ByteArrayOutputStream

class HttpBufferOutputStream : ByteArrayOutputStream {
    private constructor() : super()
    private constructor(size: Int) : super(size)

    /**
     * Shares the backing array uncopied when it is exactly full, e.g. 10 bytes in capacity 10;
     * otherwise copies the first count bytes.
     */
    val bytes: ByteArray
        get() = if (count == buf.size) buf else buf.copyOf(count)

    companion object {
        fun withContentLength(contentLength: Long): HttpBufferOutputStream {
            return when {
                contentLength >= 0 -> HttpBufferOutputStream(contentLength.toInt())
                else -> HttpBufferOutputStream()
            }
        }
    }
}
