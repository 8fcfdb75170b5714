// Stand-in for ru.ok.android.commons.convert.Hex of OK's commons library (no registry serves it):
// only the members this project calls.
package ru.ok.android.commons.convert

import java.io.IOException
import java.io.OutputStream

object Hex {
    private const val UPPER = "0123456789ABCDEF"

    /** Writes the low byte of [b] as two uppercase hex digits, e.g. 0x20 as "20". */
    @JvmStatic
    @Throws(IOException::class)
    fun writeHexByteUpperCase(out: OutputStream, b: Int) {
        out.write(UPPER[(b shr 4) and 0xF].code)
        out.write(UPPER[b and 0xF].code)
    }
}
