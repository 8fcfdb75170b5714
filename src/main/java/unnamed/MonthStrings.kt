package unnamed

import android.content.Context
import androidx.core.os.ConfigurationCompat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The stand-alone name of the month [month] (1 for January to 12 for December) in the context's
 * locale, capitalised as a spinner label.
 */
fun getMonthString(context: Context, month: Int): String {
    val locale = ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()
    val calendar = Calendar.getInstance().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.MONTH, month - 1)
    }
    val name = SimpleDateFormat("LLLL", locale).format(calendar.time)
    return name.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
}
