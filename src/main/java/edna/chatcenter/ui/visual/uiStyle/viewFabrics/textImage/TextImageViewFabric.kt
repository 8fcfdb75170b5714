/*
 * Styles a Button from a TextImageStyle. It turns off all caps, then sets the background, text
 * color, optional text and text size, places an optional compound icon, tints the compound
 * drawables and sets elevation. textColor and textSize are always attempted as resource ids, while
 * the other properties are applied only when non-null. Each step sits in its own try that logs and
 * posts the exception, so one failure does not stop the rest.
 */
package edna.chatcenter.ui.visual.uiStyle.viewFabrics.textImage

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.Button

import androidx.core.content.ContextCompat

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.settings.styles.TextImageStyle
import edna.chatcenter.ui.visual.utils.EdnaColors
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow
import edna.chatcenter.ui.visual.utils.ViewUtils

class TextImageViewFabric(
    private val context: Context,
) {

    fun apply(view: Button, theme: TextImageStyle) {
        // This is set first and unconditionally, so the text is never shown upper-cased because of
        // an earlier setting on the view.
        view.isAllCaps = false
        // Falls back to a transparent background when no color is set or applying it fails
        theme.backgroundColor?.let {
            try {
                EdnaColors.setBackgroundColor(context, view, it)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
                null
            }
        } ?: let {
            try {
                EdnaColors.setBackgroundColor(context, view, 0)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        try {
            view.setTextColor(ContextCompat.getColor(context, theme.textColor))
        } catch (e: Exception) {
            LoggerEdna.error(e)
            e.postExceptionToClientFlow()
        }
        theme.text?.let {
            try {
                view.text = context.getString(it)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        try {
            // textSize is a dimension resource; getDimension gives pixels, hence COMPLEX_UNIT_PX.
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(theme.textSize))
        } catch (e: Exception) {
            LoggerEdna.error(e)
            e.postExceptionToClientFlow()
        }
        // Position defaults to 1 when it is unset.
        val iconPosition = theme.drawablePosition?.let {
            try {
                it
            } catch (exception: Exception) {
                LoggerEdna.error(exception)
                exception.postExceptionToClientFlow()
                1
            }
        } ?: 1
        theme.icon?.let {
            try {
                ViewUtils().setCompoundDrawablesWithIntrinsicBoundsCompat(
                    view,
                    it,
                    iconPosition
                )
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        // The drawables are read from the view after the icon is placed, so the list covers the
        // new icon and any compound drawables already on the view. Empty slots among the four are
        // dropped.
        val drawables = mutableListOf<Drawable>()
        try {
            drawables.addAll(view.compoundDrawables.toList().filterNotNull())
        } catch (e: Exception) {
            LoggerEdna.error(e)
            e.postExceptionToClientFlow()
        }

        theme.tintColor?.let { tintColor ->
            try {
                // Every drawable gets the same tint; a failure on one stops the loop for the ones
                // after it.
                drawables.forEach {
                    EdnaColors.setDrawableColor(context, it, tintColor)
                }
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        theme.elevation?.let {
            try {
                // The elevation dimension resource is converted to whole pixels, then to the Float
                // the view expects.
                view.elevation = context.resources.getDimensionPixelSize(it).toFloat()
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
    }
}
