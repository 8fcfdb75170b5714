// Stand-in for the missing part of the edna chat center SDK: dates of the chat messages.
package edna.chatcenter.core.utils

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class DateHelper {
    /**
     * Milliseconds of an ISO-8601 UTC time such as 2024-05-01T10:15:30.123Z (the fraction may be
     * missing). A missing or unreadable time gives the current time.
     */
    fun getMessageTimestampFromDateString(date: String?): Long {
        if (date.isNullOrBlank()) return System.currentTimeMillis()
        for (pattern in PATTERNS) {
            val format = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
            runCatching { return format.parse(date)!!.time }
        }
        return System.currentTimeMillis()
    }

    private companion object {
        val PATTERNS = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'")
    }
}
