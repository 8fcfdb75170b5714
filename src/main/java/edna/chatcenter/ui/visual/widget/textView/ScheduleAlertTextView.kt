/*
 * Gives schedule alerts the font named by scheduleAlertFontPath in the chat style flows, loading
 * it from assets once via TypefaceCache. Without that path it relies on CustomFontTextView.
 */
package edna.chatcenter.ui.visual.widget.textView

import android.content.Context
import android.util.AttributeSet
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.widget.CustomFontTextView

class ScheduleAlertTextView : CustomFontTextView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun setTypefaceView(context: Context) {
        // The style is read from getFlows on each call, so the path in effect is the one
        // configured at that moment.
        val fontPath = getFlows(context).chatFlow.fonts.scheduleAlertFontPath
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
