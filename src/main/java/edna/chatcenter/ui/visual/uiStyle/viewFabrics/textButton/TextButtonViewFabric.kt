/*
 * Styles a Button from a TextButtonChatStyle in one apply call. It first sets an optional rounded
 * or stroked GradientDrawable background, then text, caps, color, typeface and size, and finally
 * the background drawable, tint and color. Each value is applied only when set, inside its own try
 * that logs and posts the exception and moves on. The order matters because several steps write
 * the view's background, so a later step replaces what an earlier one set.
 */
package edna.chatcenter.ui.visual.uiStyle.viewFabrics.textButton

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.widget.Button

import androidx.core.content.ContextCompat

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.styles.TextButtonChatStyle
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow

class TextButtonViewFabric(
    private val context: Context,
) {

    fun apply(view: Button, theme: TextButtonChatStyle) {
        // The GradientDrawable is built only when stroke or corners are set, and it is then
        // assigned to the view as its background.
        if (theme.strokeColorResId != null || theme.strokeWidthDpResId != null || theme.cornersRadius != null) {
            val gradientDrawable = GradientDrawable()
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            theme.cornersRadius?.let {
                try {
                    // Corner radii are given clockwise, starting from the top-left corner.
                    gradientDrawable.cornerRadii = floatArrayOf(
                        it.topLeft,
                        it.topRight,
                        it.bottomRight,
                        it.bottomLeft
                    )
                } catch (e: Exception) {
                    LoggerEdna.error(e)
                    e.postExceptionToClientFlow()
                }
            }
            // A stroke needs both a color and a width. With only one of them set, the stroke is
            // skipped, but the drawable is still built and assigned.
            if (theme.strokeColorResId != null && theme.strokeWidthDpResId != null) {
                try {
                    val colorStroke =
                        ContextCompat.getColor(
                            context,
                            theme.strokeColorResId ?: R.color.ecc_transparent
                        )
                    gradientDrawable.setStroke(
                        context.resources.getDimensionPixelSize(
                            theme.strokeWidthDpResId ?: 0
                        ),
                        colorStroke
                    )
                } catch (e: Exception) {
                    LoggerEdna.error(e)
                    e.postExceptionToClientFlow()
                }
            }
            view.background = gradientDrawable
        }

        theme.chatText?.text?.let {
            try {
                view.text = it.text
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        theme.chatText?.text?.isCapsEnabled?.let {
            try {
                view.isAllCaps = it
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        theme.chatText?.textColor?.let {
            try {
                view.setTextColor(ContextCompat.getColor(context, it))
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        theme.chatText?.font?.fontPath?.let {
            try {
                view.typeface = it
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        theme.chatText?.font?.fontSize?.let {
            try {
                // Here fontSize is a dimension resource id. getDimension already returns pixels,
                // so COMPLEX_UNIT_PX keeps the value unscaled; for example, a 16sp dimen at a
                // scale of 2 gives 32 px.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(it))
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        theme.background?.let {
            try {
                // Setting the background here replaces the GradientDrawable built above.
                view.background = ContextCompat.getDrawable(context, it)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        theme.colorStateList?.let {
            try {
                // The tint applies to whichever background is in place at this point.
                view.backgroundTintList = it
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
        theme.buttonColor?.let {
            try {
                // setBackgroundColor swaps a non-color background for a plain color drawable, so
                // buttonColor overrides both the GradientDrawable and the background drawable set
                // above.
                view.setBackgroundColor(ContextCompat.getColor(context, it))
            } catch (e: Exception) {
                LoggerEdna.error(e)
                e.postExceptionToClientFlow()
            }
        }
    }
}
