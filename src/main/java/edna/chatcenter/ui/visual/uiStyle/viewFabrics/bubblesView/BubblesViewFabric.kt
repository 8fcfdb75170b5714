/*
 * Styles a chat bubble container from a BubblesChatStyle. It sets an optional background resource,
 * lays a tint color filter over the background, then applies optional paddings and margins read as
 * dimension resources. Sides are applied one at a time, so a side left null keeps its current
 * value. A needUpdate flag records that paddings or margins were set, and at the end it triggers
 * invalidate and requestLayout on the main view and on a visible root group. Every stage catches
 * its own exception, logs it and posts it to the client flow.
 */
package edna.chatcenter.ui.visual.uiStyle.viewFabrics.bubblesView

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.visual.uiStyle.settings.styles.BubblesChatStyle
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow

class BubblesViewFabric(private val context: Context) {
    /**
     * viewRoot is only used when it is a ViewGroup; null or any other value sends margins and
     * relayout to mainView alone.
     */
    fun apply(viewRoot: Any? = null, mainView: ViewGroup, theme: BubblesChatStyle) {
        theme.imageResId?.let {
            try {
                mainView.setBackgroundResource(it)
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }

        // Runs even when imageResId is null, tinting whatever background mainView currently has;
        // SRC_ATOP colors only the drawable's opaque pixels.
        try {
            mainView.background.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ContextCompat.getColor(context, theme.tintColor),
                    BlendModeCompat.SRC_ATOP
                )
            )
        } catch (e: Exception) {
            LoggerEdna.error(e)
            postExceptionToClientFlow(e)
        }

        var needUpdate = false
        theme.paddings?.let {
            try {
                // Each side rereads the other three from the view, so sides set earlier in this
                // block survive; left 8 px then top 4 px yields padding (8, 4, oldRight,
                // oldBottom).
                it.left?.let { left ->
                    mainView.setPadding(
                        context.resources.getDimensionPixelSize(left),
                        mainView.paddingTop,
                        mainView.paddingRight,
                        mainView.paddingBottom
                    )
                }

                it.top?.let { top ->
                    mainView.setPadding(
                        mainView.paddingLeft,
                        context.resources.getDimensionPixelSize(top),
                        mainView.paddingRight,
                        mainView.paddingBottom
                    )
                }

                it.right?.let { right ->
                    mainView.setPadding(
                        mainView.paddingLeft,
                        mainView.paddingTop,
                        context.resources.getDimensionPixelSize(right),
                        mainView.paddingBottom
                    )
                }

                it.bottom?.let { bottom ->
                    mainView.setPadding(
                        mainView.paddingLeft,
                        mainView.paddingTop,
                        mainView.paddingRight,
                        context.resources.getDimensionPixelSize(bottom)
                    )
                }
                // Reached only if no side lookup threw; a failure partway keeps the sides already
                // applied but does not set needUpdate from this block.
                needUpdate = true
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }

        theme.margins?.let {
            try {
                // The cast throws if the parent's params do not support margins, and the catch
                // then skips every margin side.
                val layoutParams = mainView.layoutParams as ViewGroup.MarginLayoutParams

                it.left?.let { left ->
                    // A visible root view takes the start margin instead of the main view
                    if (viewRoot is ViewGroup && viewRoot.visibility == View.VISIBLE) {
                        val parentLayoutParams = viewRoot.layoutParams as ViewGroup.MarginLayoutParams
                        parentLayoutParams.marginStart = context.resources.getDimensionPixelSize(left)
                        viewRoot.layoutParams = parentLayoutParams
                        // Zeroing the bubble's own start margin keeps the offset from being
                        // applied twice, once on the root and once on the bubble.
                        layoutParams.marginStart = 0
                    } else {
                        layoutParams.marginStart = context.resources.getDimensionPixelSize(left)
                    }
                }

                it.right?.let { right ->
                    layoutParams.marginEnd = context.resources.getDimensionPixelSize(right)
                }

                it.top?.let { top ->
                    layoutParams.topMargin = context.resources.getDimensionPixelSize(top)
                }

                it.bottom?.let { bottom ->
                    layoutParams.bottomMargin = context.resources.getDimensionPixelSize(bottom)
                }

                // Reassigning the params makes the view take up the changed margins.
                mainView.layoutParams = layoutParams
                needUpdate = true
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }

        if (needUpdate) {
            try {
                (viewRoot as? ViewGroup)?.takeIf { it.visibility == View.VISIBLE }?.let {
                    it.invalidate()
                    it.requestLayout()
                }
                mainView.invalidate()
                mainView.requestLayout()
            } catch (e: Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }
    }
}
