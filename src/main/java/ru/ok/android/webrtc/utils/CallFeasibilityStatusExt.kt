/*
 * Parses a status name into CallFeasibilityStatus, returning null instead of throwing for unknown
 * names.
 */
package ru.ok.android.webrtc.utils

import ru.ok.android.webrtc.CallFeasibilityStatus

internal fun safeValueOf(status: String): CallFeasibilityStatus? {
    return try {
        CallFeasibilityStatus.valueOf(status)
    } catch (e: Exception) {
        null
    }
}
