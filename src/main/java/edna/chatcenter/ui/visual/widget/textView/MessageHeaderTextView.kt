/*
 * Gives message headers the font set as messageHeaderFontPath in the chat style, read from assets
 * via TypefaceCache. When that path is absent it defers to the typeface handling of
 * BoldCustomFontTextView.
 */
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.util.AttributeSet
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.widget.BoldCustomFontTextView

class MessageHeaderTextView : BoldCustomFontTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setTypefaceView(context: Context) {
        val fontPath = getFlows(context).chatFlow.fonts.messageHeaderFontPath
        // Null and empty strings both count as unset, so either one restores the bold base
        // typeface instead of trying to load an asset.
        if (fontPath.isNullOrEmpty()) {
            super.setTypefaceView(context)
            return
        }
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
