/*
 * Applies a BalloonsChatStyle to a BalloonView. First it clears the container's background to a
 * transparent color. Then, for each style value that is not null, it sets the background image,
 * its tint, the message text color and the text size. Each step has its own try block that logs
 * the exception and posts it to the client flow, so one failing resource does not stop the later
 * steps.
 */
package edna.chatcenter.ui.visual.uiStyle.viewFabrics.balloonView

import android.content.Context
import android.util.TypedValue
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.styles.BalloonsChatStyle
import edna.chatcenter.ui.visual.utils.EdnaColors
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow

class BalloonViewFabric(private val context: Context) {
    fun apply(view: BalloonView, theme: BalloonsChatStyle) {
        try {
            EdnaColors.setBackgroundColor(context, view.layout, R.color.ecc_transparent)
        } catch (e: Exception) {
            LoggerEdna.error(e)
            postExceptionToClientFlow(e)
        }
        theme.balloonBackground?.let {
            try {
                view.background.setImageResource(it)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }
        theme.balloonsBackgroundColor?.let {
            try {
                EdnaColors.setTint(context, view.background, it)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }
        theme.balloonsTextColor?.let {
            try {
                EdnaColors.setTextColor(view.message, it)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }
        // getDimension already returns scaled pixels, so COMPLEX_UNIT_PX stops a second scaling; a
        // 16sp dimension at font scale 2 gives 32, applied as 32 px.
        theme.balloonsTextSize?.let {
            try {
                view.message.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.resources.getDimension(it)
                )
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }
    }
}
