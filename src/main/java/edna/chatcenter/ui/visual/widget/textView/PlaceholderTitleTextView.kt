/*
 * Chooses the placeholder title typeface: a configured placeholderTitleFontPath is loaded from
 * assets through TypefaceCache, and an unset path leaves the choice to BoldCustomFontTextView.
 */
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.util.AttributeSet
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.widget.BoldCustomFontTextView

class PlaceholderTitleTextView : BoldCustomFontTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setTypefaceView(context: Context) {
        val fontPath = getFlows(context).chatFlow.fonts.placeholderTitleFontPath
        if (fontPath.isNullOrEmpty()) {
            super.setTypefaceView(context)
            return
        }
        TypefaceCache.get(context, fontPath)?.let { tf ->
            try {
                // Any exception thrown while assigning the typeface is logged and forwarded to the
                // client flow rather than propagated, so view setup continues.
                typeface = tf
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }
    }
}
