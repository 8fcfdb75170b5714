/*
 * Applies the quote message font from the chat style when configured, loaded from assets via
 * TypefaceCache. It otherwise falls back to the LightCustomFontTextView typeface logic.
 */
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.util.AttributeSet
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.widget.LightCustomFontTextView

class QuoteMessageTextView : LightCustomFontTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setTypefaceView(context: Context) {
        val fontPath = getFlows(context).chatFlow.fonts.quoteMessageFontPath
        if (fontPath.isNullOrEmpty()) {
            super.setTypefaceView(context)
            return
        }
        // A failed asset load yields null from the cache; that skips assignment entirely and does
        // not fall back to the light base font.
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
