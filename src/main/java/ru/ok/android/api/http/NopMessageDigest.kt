/*
 * A single shared MessageDigest that discards every update and always returns a zero-length
 * digest; resetting it does nothing.
 */
package ru.ok.android.api.http

import java.security.MessageDigest

internal object NopMessageDigest : MessageDigest("NOP") {
    public override fun engineUpdate(input: Byte) {}
    public override fun engineUpdate(input: ByteArray, offset: Int, len: Int) {}
    public override fun engineDigest(): ByteArray = ByteArray(0)
    public override fun engineReset() {}
}
