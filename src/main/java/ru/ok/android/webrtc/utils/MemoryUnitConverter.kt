/*
 * Divides by 1024 with integer division, so 2047 KB gives 1 MB.
 */
package ru.ok.android.webrtc.utils

internal fun Long.kbToMb() = this / 1024

/**
 * A null input gives null.
 */
internal fun Long?.kbToMb() = this?.let { it.kbToMb() }

internal fun Long.byteToKb() = this / 1024
