/*
 * Uses the quote author font from the chat style when a path is present, loading it once through
 * TypefaceCache. Without a path, it falls back to the bold base class's typeface setup.
 */
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.util.AttributeSet
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.widget.BoldCustomFontTextView

class QuoteAuthorTextView : BoldCustomFontTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setTypefaceView(context: Context) {
        val fontPath = getFlows(context).chatFlow.fonts.quoteAuthorFontPath
        if (fontPath.isNullOrEmpty()) {
            super.setTypefaceView(context)
            return
        }
        // If the asset cannot be loaded, the cache returns null and the view keeps whatever
        // typeface it already had.
        TypefaceCache.get(context, fontPath)?.let { tf ->
            try {
                typeface = tf
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }
    }
}
