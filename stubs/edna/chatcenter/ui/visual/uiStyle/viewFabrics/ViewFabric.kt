// Stand-in for the missing part of the edna chat center SDK: puts styles on views. Each kind of
// style goes to the view kinds it is for; the rest is skipped. A failing style is logged and passed
// to the app, and the next one is applied.
package edna.chatcenter.ui.visual.uiStyle.viewFabrics

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize
import edna.chatcenter.ui.visual.uiStyle.settings.styles.BackgroundStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.BubblesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ImagesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.TextButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.TextImageStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.WelcomeScreenStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.SpannableTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.bubblesView.BubblesViewFabric
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.spannableString.SpannableStringFabric
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.textButton.TextButtonViewFabric
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.textImage.TextImageViewFabric
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow

class ViewFabric(private val context: Context) {
    fun apply(vararg workPieces: ViewWorkPiece) = workPieces.forEach(::applyOne)

    @JvmName("applyAll")
    fun apply(workPieces: Array<ViewWorkPiece>) = workPieces.forEach(::applyOne)

    private fun applyOne(piece: ViewWorkPiece) {
        val src = piece.src ?: return
        try {
            when (val style = piece.specifiedStyle) {
                is TextMessageStyle -> (src as? TextView)?.let { text(it, style) }
                is SpannableTextStyle -> (src as? SpannableString)?.let { SpannableStringFabric(context).apply(it, style) }
                is ImagesChatStyle -> (src as? View)?.let { image(it, style) }
                is BackgroundStyle -> (src as? View)?.let { background(it, style) }
                is BubblesChatStyle -> (src as? ViewGroup)?.let { BubblesViewFabric(context).apply(mainView = it, theme = style) }
                is IconButtonChatStyle -> (src as? ImageView)?.let { icon(it, style) }
                is TextButtonChatStyle -> (src as? Button)?.let { TextButtonViewFabric(context).apply(it, style) }
                is TextImageStyle -> (src as? Button)?.let { TextImageViewFabric(context).apply(it, style) }
                is WelcomeScreenStyle -> (src as? View)?.let { welcome(it, style) }
                else -> Unit
            }
        } catch (e: Exception) {
            LoggerEdna.error(e)
            postExceptionToClientFlow(e)
        }
    }

    private fun text(view: TextView, style: TextMessageStyle) {
        style.textColor?.let { view.setTextColor(ContextCompat.getColor(context, it)) }
        style.linkTextColor?.let { view.setLinkTextColor(ContextCompat.getColor(context, it)) }
        style.font?.fontSize?.let { view.setTextSize(TypedValue.COMPLEX_UNIT_SP, it.toFloat()) }
        style.font?.fontPath?.let { view.typeface = it }
        style.text?.let { chatText ->
            chatText.text?.let { view.text = it }
            chatText.isCapsEnabled?.let { view.isAllCaps = it }
        }
        style.backgroundColor?.let { view.setBackgroundColor(ContextCompat.getColor(context, it)) }
        style.backgroundImage?.let { view.setBackgroundResource(it) }
        style.paddings?.let { padding(view, it) }
    }

    private fun image(view: View, style: ImagesChatStyle) {
        style.background?.let { background(view, it) }
        if (view is ImageView) {
            style.imageResId?.let { view.setImageResource(it) }
            style.tintColor?.let { view.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
        }
        style.size?.let { size ->
            view.layoutParams?.let { params ->
                size.width?.let { params.width = context.resources.getDimensionPixelSize(it) }
                size.height?.let { params.height = context.resources.getDimensionPixelSize(it) }
                view.layoutParams = params
            }
        }
        style.paddings?.let { padding(view, it) }
    }

    private fun background(view: View, style: BackgroundStyle) {
        style.backgroundDrawableRes?.let { view.setBackgroundResource(it) }
        style.backgroundColor?.let { color ->
            val resolved = ContextCompat.getColor(context, color)
            if (style.backgroundDrawableRes != null) view.backgroundTintList = ColorStateList.valueOf(resolved)
            else view.setBackgroundColor(resolved)
        }
    }

    private fun icon(view: ImageView, style: IconButtonChatStyle) {
        view.setImageResource(style.iconRes)
        style.style.iconTintColor?.let { view.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
        style.style.colorStateList?.let { view.imageTintList = it }
        style.style.background?.let { view.setBackgroundResource(it) }
        style.style.backgroundColor?.let { view.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
    }

    private fun welcome(view: View, style: WelcomeScreenStyle) {
        style.backgroundColor?.let { view.setBackgroundColor(ContextCompat.getColor(context, it)) }
        view.findViewById<TextView>(R.id.welcome_title)?.let { text(it, style.welcomeScreenTitle) }
        view.findViewById<TextView>(R.id.welcome_subtitle)?.let { text(it, style.welcomeScreenSubtitle) }
        view.findViewById<ImageView>(R.id.welcome_logo)?.let { image(it, style.welcomeScreenImage) }
    }

    private fun padding(view: View, sides: SideSize) {
        fun px(res: Int?, current: Int) = res?.let { context.resources.getDimensionPixelSize(it) } ?: current
        view.setPadding(
            px(sides.left, view.paddingLeft),
            px(sides.top, view.paddingTop),
            px(sides.right, view.paddingRight),
            px(sides.bottom, view.paddingBottom),
        )
    }
}
