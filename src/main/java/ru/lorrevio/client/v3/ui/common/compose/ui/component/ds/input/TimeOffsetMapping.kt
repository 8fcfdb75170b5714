package ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.input

import androidx.compose.ui.text.input.OffsetMapping
import kotlin.math.max

/**
 * Преобразует смещения между оригинальным и отформатированным текстом времени
 * для правильной работы курсора при вводе
 */
internal class TimeOffsetMapping(
    private val originalText: String,
    private val validDigits: String,
    private val formattedText: String
) : OffsetMapping {
    private val offsets: List<Int>

    init {
        // Создаем соответствие между индексами в оригинальном тексте и отформатированном
        val offsetList = mutableListOf<Int>()
        var formattedIndex = 0

        for (originalIndex in originalText.indices) {
            // Only digits within the kept count advance the formatted index; other characters
            // reuse the position of the previous digit.
            if (originalText[originalIndex].isDigit() && formattedIndex < validDigits.length) {
                offsetList.add(formattedIndex)
                formattedIndex++
            } else {
                offsetList.add(max(0, formattedIndex - 1))
            }
        }

        // Extra trailing entry so an offset equal to the text length has a mapping.
        offsetList.add(validDigits.length)
        offsets = offsetList.toList()
    }

    override fun transformedToOriginal(offset: Int): Int {
        // Offsets at or past the formatted length map to the end of the original text.
        if (offset <= 0) return 0
        if (offset >= formattedText.length) return originalText.length

        // Находим соответствующую позицию в отформатированном тексте
        val numericOffset = when {
            // Formatted layout is assumed to be "hh:mm": 0-2 hours, 3 the colon, 4-5 minutes, so
            // minutes shift back by one.
            offset <= 2 -> offset // Часы (0-2 индексы)
            offset <= 3 -> 2 // Двоеточие — курсор ставим после часов
            offset <= 5 -> offset - 1 // Минуты (4-5 индексы) - учитываем сдвиг из-за двоеточия
            else -> validDigits.length // Все остальное
        }

        // Ищем соответствующий индекс в карте соответствий
        // Безопасный форматированный поиск с учетом возможных ошибок
        val transformedOffset = offsets.indexOfFirst { index -> index >= numericOffset }
            .takeIf { it >= 0 }
            ?: originalText.length

        return transformedOffset
    }

    override fun originalToTransformed(offset: Int): Int {
        if (offset <= 0) return 0
        // Offsets at or past the original length map to the end of the formatted text.
        if (offset >= originalText.length) return formattedText.length

        val index = offsets.getOrElse(offset) { validDigits.length }

        return when {
            index <= 0 -> 0
            index <= 2 -> index             // Часы остаются на месте
            // Digit index 3 or 4 becomes 4 or 5 in "hh:mm" because of the colon at index 3.
            index <= 4 -> index + 1         // Минуты сдвигаются из-за двоеточия
            else -> formattedText.length    // Все остальное после времени
        }
    }
}
