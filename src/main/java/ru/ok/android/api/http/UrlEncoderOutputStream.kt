/*
 * Wraps a stream and percent-encodes everything written to it: ASCII letters, digits and -_.~ pass
 * through unchanged, and every other byte becomes '%' followed by its hex digits from Hex.
 */
package ru.ok.android.api.http

import java.io.OutputStream

import ru.ok.android.commons.convert.Hex

class UrlEncoderOutputStream(private val out: OutputStream) : OutputStream() {

    override fun write(oneByte: Int) {
        if (unreserved(oneByte)) {
            out.write(oneByte)
            return
        }

        writeReserved(out, oneByte)
    }

    override fun write(buffer: ByteArray, offset: Int, count: Int) {
        val out = out

        var start = offset
        val end = offset + count
        // Writes runs of unreserved bytes in one call: for "a b", 'a' is written on reaching the
        // space, the space is escaped, start becomes 2, and 'b' is written after the loop.
        for (c in offset until end) {
            val b = buffer[c]
            if (!unreserved(b.toInt())) {
                if (c > start) {
                    out.write(buffer, start, c - start)
                }

                writeReserved(out, b.toInt())
                start = c + 1
            }
        }

        if (start < end) {
            out.write(buffer, start, end - start)
        }
    }

    private fun writeReserved(out: OutputStream, b: Int) {
        out.write('%'.code)
        Hex.writeHexByteUpperCase(out, b)
    }

    override fun close() {
        out.close()
    }

    override fun flush() {
        out.flush()
    }

    companion object {

        // Unreserved characters are written as is, all others are percent-encoded
        private fun unreserved(b: Int): Boolean {
            // Bytes of 0x80 and up arrive as negative Ints and map to chars outside these ranges,
            // so they are always encoded.
            val c = b.toChar()
            return (c in 'a'..'z')
                    || (c in 'A'..'Z')
                    || (c in '0'..'9')
                    || c == '-'
                    || c == '_'
                    || c == '.'
                    || c == '~'
        }
    }
}
