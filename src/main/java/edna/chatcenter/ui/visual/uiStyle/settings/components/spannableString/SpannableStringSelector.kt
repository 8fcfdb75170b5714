/*
 * Turns a SpannableStringEnum key into a SpannableTextStyle, using the values the wrapped
 * component holds at the time of the lookup.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.spannableString

import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.SpannableTextStyle

class SpannableStringSelector(
    private val component: SpannableStringComponent
) {

    /**
     * The when must cover every enum value, so a new key needs a branch here. BASE_TOOLBAR
     * combines the nullable toolbar typeface and big size with the toolbar color.
     */
    operator fun get(key: SpannableStringEnum): SpannableTextStyle {
        return when (key) {

            SpannableStringEnum.BASE_TOOLBAR -> SpannableTextStyle(
                ChatFontStyle(
                    fontPath = component.toolbarTypeface,
                    fontSize = component.toolbarBigFontSize
                ), textColor = component.toolbarTextColor)
        }
    }

}
