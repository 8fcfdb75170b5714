/*
 * Wraps a string-to-string map and turns nullable numbers into strings as it stores them. The set
 * operators skip null values, and putIfNotZero also skips zero. A skipped call never removes or
 * overwrites an entry already stored under that key.
 */
package ru.ok.android.webrtc.stat.call.methods.call_stat

class FilteredStatMap(val statMap: MutableMap<String, String> = HashMap()) {

    fun putIfNotZero(key: String, value: Long?) {
        if (value != null && value != 0L) {
            statMap[key] = value.toString()
        }
    }

    operator fun set(key: String, value: String?) {
        // The elvis return leaves the method before the assignment, so a null value keeps any
        // earlier entry.
        statMap[key] = value ?: return
    }

    /**
     * Zero counts as absent here, so a key whose value is 0 is never added.
     */
    fun putIfNotZero(key: String, value: Int?) {
        if (value != null && value != 0) {
            statMap[key] = value.toString()
        }
    }

    operator fun set(key: String, value: Long?) {
        if (value == null) return
        statMap[key] = value.toString()
    }

    operator fun set(key: String, value: Float?) {
        if (value == null) return
        statMap[key] = value.toString()
    }

    operator fun set(key: String, value: Double?) {
        if (value == null) return
        statMap[key] = value.toString()
    }

    operator fun set(key: String, value: Int?) {
        if (value == null) return
        statMap[key] = value.toString()
    }

    fun putIfNotZero(key: String, value: Float?) {
        if (value != null && value != 0f) {
            statMap[key] = value.toString()
        }
    }

    fun putIfNotZero(key: String, value: Double?) {
        if (value != null && value != 0.0) {
            statMap[key] = value.toString()
        }
    }
}
