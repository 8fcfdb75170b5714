/*
 * Returns the path segment right after the first one equal to the given name, e.g. /a/mailstat/xyz
 * gives "xyz"; otherwise null.
 */
package ru.lorrevio.client.v2.utils.initialization.deeplink

import android.net.Uri

fun Uri.getSegmentAfter(parameterName: String): String? {
    val segments = pathSegments ?: return null
    for ((index, segment) in segments.withIndex()) {
        if (segment == parameterName && index + 1 in 0..<segments.size)
            return segments[index + 1]
    }

    return null
}

fun Uri.getMailstat(): String? = getSegmentAfter("mailstat")
