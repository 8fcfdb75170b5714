/*
 * Formats java.time and java.util dates with a caller-given pattern, always in the English locale,
 * so month and day names don't follow the device language.
 */
package ru.lorrevio.client.util

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

fun LocalDate.formatLocalDate(pattern: String) : String {
    val formatter = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
    return format(formatter)
}


/**
 * Форматируем дату, используя заданную строку формата.
 * Всегда используем локаль ENGLISH
 */
fun Date.formatDate(format : String) : String {
    val formatter = SimpleDateFormat(format, Locale.ENGLISH)
    return formatter.format(this)
}
