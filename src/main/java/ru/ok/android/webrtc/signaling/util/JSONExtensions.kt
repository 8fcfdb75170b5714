/*
 * Wraps JSONObject opt* getters so an absent key gives null instead of a default; a present key
 * still goes through opt*, so a mismatched value yields its fallback.
 */
package ru.ok.android.webrtc.signaling.util

import org.json.JSONObject

internal fun JSONObject.optIntOrNull(key: String): Int? {
    return if (has(key)) optInt(key) else null
}

internal fun JSONObject.optLongOrNull(key: String): Long? {
    return if (has(key)) optLong(key) else null
}

internal fun JSONObject.optBooleanOrNull(key: String): Boolean? {
    return if (has(key)) optBoolean(key) else null
}

internal fun JSONObject.optStringOrNull(key: String): String? {
    return if (has(key)) optString(key) else null
}
