/*
 * Finishes and resets the digest, then returns it as lowercase hex with two digits per byte.
 */
package ru.ok.android.webrtc.hash

import java.security.MessageDigest

fun MessageDigest.checksum(): String {
    return digest().fold(StringBuilder()) { sb, byte -> sb.append(String.format("%02x", byte)) }.toString()
}
