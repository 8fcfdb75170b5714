// Stand-in for the missing part of the edna chat center SDK: the style lookups the chat's views use.
@file:JvmName("FlowsExtensions")

package edna.chatcenter.ui.visual.uiStyle

import android.content.Context
import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.core.content.ContextCompat
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.uiStyle.settings.flows.ChatFlows
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ImagesChatStyle

/** The styles of the current theme, from the StyleUseCase the locator holds. */
fun getFlows(context: Context): ChatFlows {
    val useCase = LocatorContext.locator.resolveInstanceOrNull(StyleUseCase::class)?.instance as? StyleUseCase
        ?: StyleUseCase(Preferences(context), context.applicationContext ?: context)
    return useCase.getFlows(context)
}

@JvmName("getFlowsOf")
fun Context.getFlows(): ChatFlows = getFlows(this)

/** The style's text, in capitals when the style asks for them. */
fun getStyleableText(textStyle: ChatTextStyle, @Suppress("UNUSED_PARAMETER") context: Context): String? =
    if (textStyle.isCapsEnabled == true) textStyle.text?.uppercase() else textStyle.text

/** Shows the style's image with its tint. */
fun ImageView.setImageResourceFromFlow(style: ImagesChatStyle) {
    style.imageResId?.let { setImageResource(it) }
    imageTintList = style.tintColor?.let { ColorStateList.valueOf(ContextCompat.getColor(context, it)) }
}
