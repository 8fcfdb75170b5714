/*
 * Copies each written byte to the wrapped stream and into the digest, so the digest covers exactly
 * the bytes that were forwarded.
 */
package ru.ok.android.api.http

import java.io.OutputStream
import java.security.MessageDigest

class MessageDigestOutputStream(private val out: OutputStream, private val digest: MessageDigest) : OutputStream() {

    override fun write(oneByte: Int) {
        // The stream is written first, so if that write throws, the digest is left unchanged.
        out.write(oneByte)
        digest.update(oneByte.toByte())
    }

    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        out.write(buffer, offset, count)
        digest.update(buffer, offset, count)
    }

    override fun close() {
        out.close()
    }

    override fun flush() {
        out.flush()
    }
}
