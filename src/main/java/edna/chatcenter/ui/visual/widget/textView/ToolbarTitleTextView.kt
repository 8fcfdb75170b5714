/*
 * Styles the toolbar title with toolbarTitleFontPath from the chat flow fonts, loaded from assets
 * through the shared cache. When no path is configured it defers to CustomFontTextView.
 */
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.util.AttributeSet
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.widget.CustomFontTextView

class ToolbarTitleTextView : CustomFontTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setTypefaceView(context: Context) {
        val fontPath = getFlows(context).chatFlow.fonts.toolbarTitleFontPath
        // Only a non-empty path reaches the asset loader; null and empty values both take the
        // superclass route and then return.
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
