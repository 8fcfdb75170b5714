/*
 * Open, serializable span styling that also implements ComponentStyle: an optional font and text
 * color, plus bold, italic and underline flags that all default to false.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles.messages

import androidx.annotation.ColorRes

import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle

import java.io.Serializable

open class SpannableTextStyle (
    var font: ChatFontStyle? = null,
    @ColorRes var textColor: Int? = null,
    var isBold: Boolean = false,
    var isItalic: Boolean = false,
    var isUnderlined: Boolean = false
) : Serializable, ComponentStyle
