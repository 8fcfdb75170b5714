// Stand-in for part of OK's Tracer library (ru.ok.tracer.base.http; ru.ok.tracer:* is not served by any registry).
// One part of a multipart/form-data body: its headers, a blank line, the body and a line end.
package ru.ok.tracer.base.http

import java.io.OutputStream

internal val DASHDASH = "--".toByteArray(Charsets.UTF_8)
internal val CRLF = "\r\n".toByteArray(Charsets.UTF_8)

internal fun getUtf8Length(value: String): Long = value.toByteArray(Charsets.UTF_8).size.toLong()

internal fun OutputStream.writeUtf8(value: String) {
    write(value.toByteArray(Charsets.UTF_8))
}

class HttpPart(
    val name: String,
    val fileName: String?,
    val body: HttpRequestBody,
) {
    private val headers: String =
        "Content-Disposition: form-data; name=\"" + name + "\"" +
            (if (fileName != null) "; filename=\"" + fileName + "\"" else "") + "\r\n" +
            "Content-Type: " + body.contentType + "\r\n\r\n"

    /** The bytes this part writes; -1 when the body's length is unknown. */
    val length: Long
        get() = if (body.contentLength < 0) -1L else getUtf8Length(headers) + body.contentLength + CRLF.size

    fun writeTo(stream: OutputStream) {
        stream.writeUtf8(headers)
        body.writeTo(stream)
        stream.write(CRLF)
    }
}
