/*
 * Sets the quote time typeface from the chat style's quoteTimeFontPath through the shared typeface
 * cache. When no path is configured, it uses the CustomFontTextView default handling.
 */
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.util.AttributeSet
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.widget.CustomFontTextView

class QuoteTimeTextView : CustomFontTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setTypefaceView(context: Context) {
        val fontPath = getFlows(context).chatFlow.fonts.quoteTimeFontPath
        if (fontPath.isNullOrEmpty()) {
            super.setTypefaceView(context)
            return
        }
        TypefaceCache.get(context, fontPath)?.let { tf ->
            try {
                // Exceptions from this assignment are caught, sent to LoggerEdna and then posted
                // to the client flow; nothing is rethrown.
                typeface = tf
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }
    }
}
