/*
 * Runs action every repeatMillis inside an async job until its scope is cancelled; a zero or
 * negative interval runs it just once.
 */
package ru.lorrevio.client.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

fun CoroutineScope.launchTimer(repeatMillis: Long, action: () -> Unit) = async {
    if (repeatMillis > 0) {
        while (isActive) {
            action()
            delay(repeatMillis)
        }
    } else {
        action()
    }
}
