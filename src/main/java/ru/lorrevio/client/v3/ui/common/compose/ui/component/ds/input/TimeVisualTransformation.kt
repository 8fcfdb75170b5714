/*
 * Shows a time field's input through formatTime while tracking which leading digits still form a
 * valid 24-hour hh:mm value. Each filter call strips the text to its digits and keeps the first
 * four. It cuts them back to the longest valid prefix with validTimePrefix. It then builds a
 * TimeOffsetMapping from the raw text, that prefix and the formatted string, so the cursor can
 * move between the two.
 */
package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class TimeVisualTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        return transform(text)
    }

    private fun transform(text: AnnotatedString): TransformedText {
        val originalText = text.text

        // Получаем только цифры
        val rawDigits = buildString {
            for (i in originalText.indices) {
                val char = originalText[i]
                if (char.isDigit()) {
                    append(char)
                }
            }
        }

        // Ограничиваем количество цифр (макс — 4 цифры для hhmm)
        val validDigits = if (rawDigits.length > 4) {
            // Digits past the fourth are left out of validation, e.g. "123456" is checked as
            // "1234".
            rawDigits.substring(0, 4)
        } else {
            rawDigits
        }.trim()

        // Example: "2460" gives "2" because hour 24 fails, and "1275" gives "12" because minute 75
        // fails.
        val hoursMinutes = validTimePrefix(validDigits)

        // Форматируем время (часы:минуты)
        val formattedText = formatTime(text.toString())

        // Создаем карту соответствий между оригинальными и форматированными индексами
        val offsetMapping = TimeOffsetMapping(originalText, hoursMinutes, formattedText)

        return TransformedText(AnnotatedString(formattedText), offsetMapping)
    }

    //валидация по маске hh:mm
    private fun validTimePrefix(input: String): String {
        if (input.isEmpty()) return ""

        return try {
            when (input.length) {
                // Hours are checked before minutes, so a bad hour cuts the result to one digit
                // even when the minutes are also out of range.
                4 -> {
                    val hours = input.substring(0, 2).toIntOrNull()
                    if (hours == null) return input.substring(0, 1)
                    val minutes = input.substring(2, 4).toIntOrNull()
                    if (minutes == null) return input.substring(0, 2)
                    if (hours > 23) return input.substring(0, 1)
                    if (minutes > 59) return input.substring(0, 2)
                }

                3 -> {
                    val hours = input.substring(0, 2).toIntOrNull()
                    if (hours == null) return input.substring(0, 1)
                    val minutes = input[2].digitToIntOrNull()
                    if (minutes == null) return input.substring(0, 2)
                    if (hours > 23) return input.substring(0, 1)
                    // With three digits the lone minute digit is the tens place, so only 0 to 5
                    // can still lead to a valid minute; "127" returns "12".
                    if (minutes > 5) return input.substring(0, 2)
                }

                2 -> {
                    val hours = input.toIntOrNull()
                    if (hours == null) return input.substring(0, 1)
                    if (hours > 23) return input.substring(0, 1)
                }

                // A single digit is kept only if it can start an hour, 0 to 2; "9" returns ""
                // rather than being read as 09.
                1 -> {
                    val hours = input[0].digitToIntOrNull()
                    if (hours == null) return ""
                    if (hours > 2) return ""
                }

                else -> {
                    // Reached only for inputs longer than four characters, which transform never
                    // passes; it revalidates the first four.
                    return validTimePrefix(input.substring(0, 4))
                }
            }
            return input
        } catch (e: Exception) {
            // Any exception yields an empty prefix.
            return ""
        }
    }
}
