/*
 * Converts a "yyyy-MM-dd HH:mm:ss" string read as Moscow time into epoch milliseconds.
 */
package ru.lorrevio.client.v3.domain.interactors

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class AutoDeleteContactInteractor {

    companion object {
        fun parseMoscowTime(date: String): Long {
            // Blank input gives 0, as does a null parse result; text that does not match the
            // pattern makes parse throw.
            if (date.isBlank()) return 0

            val format = SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss", Locale.getDefault()
            )

            format.timeZone = TimeZone.getTimeZone("Europe/Moscow")
            val parsedDate = format.parse(date)

            return parsedDate?.time ?: 0
        }
    }
}
