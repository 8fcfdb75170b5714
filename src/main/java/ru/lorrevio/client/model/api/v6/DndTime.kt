/*
 * Holds a time of day as optional hours and minutes, built from a colon-separated string and
 * formatted back into one.
 */
package ru.lorrevio.client.model.api.v6

import androidx.compose.runtime.Immutable
import com.google.gson.annotations.SerializedName
import ru.lorrevio.client.util.padWithLeadingZero

@Immutable
data class DndTime(
    @SerializedName("hours")
    val hours: Int?,
    @SerializedName("minutes")
    val minutes: Int?
) {
    /**
     * Convert time to "HH:mm" format
     */
    fun mapToHHMM(): String {
        val hours = hours.toString().padWithLeadingZero()
        val minutes = minutes.toString().padWithLeadingZero()
        return "$hours:$minutes"
    }

    /**
     * Convert time to "H:mm" format for settings list
     */
    fun mapForSettingsList(): String {
        val hours = hours.toString()
        val minutes = minutes.toString().padWithLeadingZero()
        return "$hours:$minutes"
    }

    companion object {
        /**
         * Splits on ':' and reads only the first two parts, and missing or non-numeric parts
         * become null. For example, "22:30" gives 22 and 30, "7" gives 7 and null, and "a:5" gives
         * null and 5.
         */
        fun create(time: String): DndTime = time.split(':').run {
            DndTime(
                hours = getOrNull(0)?.toIntOrNull(),
                minutes = getOrNull(1)?.toIntOrNull()
            )
        }
    }
}
