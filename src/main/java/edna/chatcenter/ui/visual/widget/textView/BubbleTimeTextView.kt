/*
 * Applies the bubble time font from the chat style flows when one is configured, loading it
 * through the shared TypefaceCache. With no path set, it falls back to the CustomFontTextView
 * typeface logic.
 */
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.util.AttributeSet
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.widget.CustomFontTextView

class BubbleTimeTextView : CustomFontTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setTypefaceView(context: Context) {
        val fontPath = getFlows(context).chatFlow.fonts.bubbleTimeFontPath
        if (fontPath.isNullOrEmpty()) {
            super.setTypefaceView(context)
            return
        }
        // A null from the cache means the asset failed to load; then nothing is assigned here and
        // the superclass fallback is skipped as well.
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
