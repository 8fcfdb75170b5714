/*
 * Sends every written byte into the given MessageDigest and stores nothing, so streamed data can
 * be hashed.
 */
package ru.ok.android.webrtc.hash

import java.io.OutputStream
import java.security.MessageDigest

class DigestOutputStream(md: MessageDigest) : OutputStream() {
    private val digest: MessageDigest = md

    override fun write(b: Int) {
        // toByte keeps only the low eight bits of b, as OutputStream requires.
        digest.update(b.toByte())
    }

    override fun write(b: ByteArray?, off: Int, len: Int) {
        if (b == null || off + len > b.size) {
            throw IllegalArgumentException("wrong parameters for write")
        }
        if (off < 0 || len < 0) {
            throw IndexOutOfBoundsException("wrong index for write")
        }
        digest.update(b, off, len)
    }
}
