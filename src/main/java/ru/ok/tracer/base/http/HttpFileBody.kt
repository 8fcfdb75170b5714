/*
 * Streams a file as a request body: the length is read from the file on each access, and every
 * writeTo opens the file again and copies it.
 */
package ru.ok.tracer.base.http

import java.io.File
import java.io.FileInputStream
import java.io.OutputStream

class HttpFileBody(
    override val contentType: String,
    private val file: File
) : HttpRequestBody {

    override val contentLength: Long
        get() = file.length()

    override fun writeTo(stream: OutputStream) {
        FileInputStream(file).use { it.copyTo(stream) }
    }
}
