package ru.ok.tracer.base.http

import java.io.File
import java.io.OutputStream
import java.nio.charset.Charset

/**
 * Contains http request data
 */
interface HttpRequestBody {

    /**
     * Sent as the Content-Type header value.
     */
    val contentType: String

    /**
     * Should return 0 if no data will be written to the [writeTo] output stream,
     * -1 if data has unknown size.
     */
    val contentLength: Long

    /**
     * Write data to the output stream.
     * Should be able to re-write data to the output several times.
     * Body must not be closed.
     *
     * @param stream output stream
     */
    fun writeTo(stream: OutputStream)

    companion object {

        /**
         * [writeTo] method should write [bytes] directly to the out stream
         */
        fun fromBytes(contentType: String, content: ByteArray): HttpRequestBody {
            // Wraps the array without copying it, so changes to the array later also change what
            // gets sent.
            return HttpByteArrayBody(contentType, content)
        }

        /**
         * [writeTo] method should read [file] with [FileInputStream] and write to the out stream
         * [File.length] should not be changed during this process
         */
        fun fromFile(contentType: String, content: File): HttpRequestBody {
            // The length is read from the file each time it is asked for, so it must not change
            // between that read and the write.
            return HttpFileBody(contentType, content)
        }

        /**
         * [writeTo] method should convert string to ba bytes array using [charset] and write to the out stream
         */
        fun fromString(
                contentType: String,
                content: String,
                charset: Charset = Charsets.UTF_8
        ): HttpRequestBody {
            // The length is fixed by the encoded bytes and not by the string length; with UTF-8,
            // "é" takes two bytes.
            val bytes = content.toByteArray(charset)
            return HttpByteArrayBody(contentType, bytes)
        }
    }

}
