/*
 * Builds a multipart/form-data body: writeTo emits each part after a dash-prefixed boundary line
 * and then a closing boundary, and contentLength adds up the same pieces once, when the body is
 * constructed.
 */
package ru.ok.tracer.base.http

import java.io.OutputStream

class HttpMultipartBody(
    private val boundary: String,
    private val parts: List<HttpPart>
) : HttpRequestBody {

    override val contentType = "multipart/form-data; boundary=$boundary"

    // -1 when any part has an unknown length
    override val contentLength: Long = if (parts.any { it.body.contentLength < 0 }) {
        -1L
    } else {
        // Starts with the size of the closing delimiter, so with no parts the length is this value
        // alone.
        var length = 0L + DASHDASH.size + getUtf8Length(boundary) + CRLF.size
        for (part in parts) {
            length += DASHDASH.size + getUtf8Length(boundary) + CRLF.size + part.length
        }
        length
    }

    override fun writeTo(stream: OutputStream) {
        for (part in parts) {
            stream.write(DASHDASH)
            stream.writeUtf8(boundary)
            stream.write(CRLF)
            part.writeTo(stream)
        }
        stream.write(DASHDASH)
        stream.writeUtf8(boundary)
        stream.write(DASHDASH)
    }
}
