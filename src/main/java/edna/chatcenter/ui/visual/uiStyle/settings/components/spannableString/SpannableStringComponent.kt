/*
 * Keeps the toolbar title's typeface, big font size and color resources, all drawn from the theme
 * objects passed in. The fields are vars that SpannableStringSelector reads when it builds a
 * style.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.spannableString

import android.content.Context
import android.graphics.Typeface
import androidx.annotation.ColorRes
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTexts
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatTypography

data class SpannableStringComponent(
    internal val context: Context,
    private val colors: ChatColors,
    private val texts: ChatTexts,
    private val images: ChatImages,
    private val typography: ChatTypography,
) {

    /**
     * Elvis binds looser than the safe-call chain, so a non-null big.fontPath is used as is.
     * Otherwise a non-blank default regular path is loaded from assets and set to NORMAL style. A
     * blank or null default path leaves this null.
     */
    var toolbarTypeface: Typeface? = typography.big.fontPath ?: typography.defaultFontRegularPath
        ?.takeIf { it.isNotBlank() }
        ?.let {
            Typeface.createFromAsset(context.assets, it)
        }?.let {
            Typeface.create(it, Typeface.NORMAL)
        }
    var toolbarBigFontSize = typography.big.fontSize

    @ColorRes
    var toolbarTextColor = colors.toolbarText

    @ColorRes
    var menuItemColor = colors.menuItem
}
