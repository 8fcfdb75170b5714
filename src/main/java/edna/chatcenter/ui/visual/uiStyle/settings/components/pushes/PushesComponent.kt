/*
 * Exposes push notification settings as mutable fields. Each field is seeded once from the theme's
 * texts, colors and images, and PushesViewSelector later turns them into a style.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.pushes

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTexts

/**
 * Being a data class, equality and copy cover only the constructor values, not the fields below.
 */
data class PushesComponent internal constructor(
    internal val context: Context,
    private val colors: ChatColors,
    private val images: ChatImages,
    private val texts: ChatTexts
) {

    /**
     * Null makes PushesViewSelector use its built-in push title string instead.
     */
    @StringRes
    var pushesDefaultTitle: Int? = texts.defaultPushTitle

    @ColorRes
    var textColor: Int = colors.pushMessage

    @ColorRes
    var pushBackgroundColor: Int = colors.pushBackground

    @DrawableRes
    var icon: Int = images.pushIcon

}
