package edna.chatcenter.ui.visual.utils

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

/**
 * Span для установки шрифта в SpannableString.
 * 
 * @param typeface шрифт для установки
 */
@Suppress("detekt.CanBePrivate")
internal class TypefaceSpanEdna(private val typeface: Typeface?) : MetricAffectingSpan() {

    /**
     * Обновляет состояние отрисовки с указанным шрифтом.
     * 
     * @param paint кисть для отрисовки
     */
    override fun updateDrawState(paint: TextPaint) {
        // The same typeface is set for drawing and for measuring, so text width and line breaks
        // match what is drawn; a null typeface resets the paint to its default.
        paint.typeface = typeface
    }

    /**
     * Обновляет состояние измерения с указанным шрифтом.
     * 
     * @param paint кисть для измерения
     */
    override fun updateMeasureState(paint: TextPaint) {
        paint.typeface = typeface
    }
}
