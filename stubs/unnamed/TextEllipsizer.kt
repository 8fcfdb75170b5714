// Stand-in for VK's TextEllipsizer (VK's core view kit; no registry serves it, the files name it
// unnamed.TextEllipsizer): cuts a text view's text to the lines it may show and ends it with an ellipsis.
package unnamed

import android.text.SpannableStringBuilder
import android.text.StaticLayout
import android.widget.TextView

class TextEllipsizer(private val textView: TextView) {

    /** The width the text was last cut for; -1 after a setting changed, so the next measure cuts again. */
    var lastWidth = -1
        private set

    private var text: CharSequence = ""
    private var ellipsis: CharSequence = ""
    private var singleLine = false
    private var preserveSpaces = false
    private var offset = 0

    fun setText(text: CharSequence) { this.text = text; lastWidth = -1 }

    fun setEllipsisText(ellipsis: CharSequence) { this.ellipsis = ellipsis; lastWidth = -1 }

    fun setSingleLine(singleLine: Boolean) { this.singleLine = singleLine; lastWidth = -1 }

    fun setPreserveSpaces(preserveSpaces: Boolean) { this.preserveSpaces = preserveSpaces; lastWidth = -1 }

    /** Pixels kept free at the end of the last line. */
    fun setOffset(offset: Int) { this.offset = offset; lastWidth = -1 }

    /** The text as it fits [width] (the view's full width): whole, or cut on its last line and ended with the ellipsis. */
    fun ellipsize(width: Int): CharSequence {
        lastWidth = width
        val available = width - textView.totalPaddingLeft - textView.totalPaddingRight - offset
        if (available <= 0 || text.isEmpty()) return text
        val paint = textView.paint
        val maxLines = if (singleLine) 1 else textView.maxLines.takeIf { it > 0 } ?: Int.MAX_VALUE
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, available).build()
        if (layout.lineCount <= maxLines) return text
        val lineStart = layout.getLineStart(maxLines - 1)
        val ellipsisWidth = paint.measureText(ellipsis, 0, ellipsis.length)
        var end = layout.getLineEnd(maxLines - 1)
        while (end > lineStart && paint.measureText(text, lineStart, end) + ellipsisWidth > available) end--
        val head = text.subSequence(0, end).let { if (preserveSpaces) it else it.trimEnd() }
        return SpannableStringBuilder(head).append(ellipsis)
    }
}
