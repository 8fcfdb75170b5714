/*
 * Zero-pads one-character strings, e.g. "7" to "07", and compares strings case-insensitively.
 */
package ru.lorrevio.client.util

fun String.padWithLeadingZero() = if (length == 1) "0$this" else this
fun String.equalsIgnoreCase(other: String): Boolean = this.equals(other, ignoreCase = true)
