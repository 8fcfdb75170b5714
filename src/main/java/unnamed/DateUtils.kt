package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Formats a date by a pattern (e.g. "yyyy-MM-dd" for the registration form's birth field).
 */
object DateUtils {

    @JvmStatic
    fun format(date: Date, pattern: String): String = SimpleDateFormat(pattern, Locale.US).format(date)
}
