/*
 * Builds tinted icons for a CircularProgressButton's start-download, in-progress and completed
 * states from a CircularProgressButtonStyle. It hands these icons, together with the background
 * tint resource, to the view. setUpDrawable loads and colors each icon and returns null on
 * failure, so one bad resource leaves a missing icon rather than stopping the others.
 */
package edna.chatcenter.ui.visual.uiStyle.viewFabrics.circularProgressButton

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.settings.components.circularProgressButton.CircularProgressButtonStyle
import edna.chatcenter.ui.visual.utils.EdnaColors
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.views.CircularProgressButton

class CircularProgressButtonViewFabric(private val context: Context) {
    private fun setUpDrawable(
        @DrawableRes iconResId: Int,
        @ColorRes colorRes: Int
    ): Drawable? {
        return try {
            // mutate gives this drawable its own state, so tinting it does not recolor other
            // drawables loaded from the same resource.
            val drawable = AppCompatResources.getDrawable(context, iconResId)?.mutate()
            EdnaColors.setDrawableColor(context, drawable, colorRes)

            drawable
        } catch (e: Exception) {
            LoggerEdna.error(e)
            postExceptionToClientFlow(e)
            null
        }
    }

    fun apply(view: CircularProgressButton, style: CircularProgressButtonStyle) {
        try {
            val startDownloadDrawable =
                setUpDrawable(style.startDownloadImageResId, style.startDownloadColorTintResId)

            val inProgressDrawable =
                setUpDrawable(style.inProgressImageResId, style.inProgressColorTintResId)

            val completedDrawable =
                setUpDrawable(style.completedImageResId, style.completedColorTintResId)


            // A null from setUpDrawable is passed to the view unchanged.
            view.setStartDownloadDrawable(startDownloadDrawable)
            view.setInProgress(inProgressDrawable)
            view.setCompletedDrawable(completedDrawable)
            view.setBackgroundColorResId(style.backgroundColorTint)
        } catch (e: Exception) {
            LoggerEdna.error(e)
            postExceptionToClientFlow(e)
        }
    }
}
