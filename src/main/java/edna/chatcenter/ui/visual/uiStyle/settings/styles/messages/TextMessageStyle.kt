/*
 * Serializable styling for a text message bubble, where each appearance field is an optional
 * resource id or nested style and only networkErrorText starts with a set string resource. copy
 * builds a new instance and takes any argument left out from the current object, so callers can
 * change one field without touching the original.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles.messages

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatTextStyle

import java.io.Serializable

open class TextMessageStyle(
    var text: ChatTextStyle? = null,
    @ColorRes var backgroundColor: Int? = null,
    @DrawableRes var backgroundImage: Int? = null,
    var font: ChatFontStyle? = null,
    @ColorRes var textColor: Int? = null,
    @ColorRes var linkTextColor: Int? = null,
    var paddings: SideSize? = null,
    @StringRes var networkErrorText: Int = R.string.ecc_errors_check_connection
) : Serializable, ComponentStyle {
    /**
     * Open, so subclasses may override it, but the base version always builds a plain
     * TextMessageStyle. For example, calling copy(textColor = x) on a subclass that does not
     * override copy keeps the other seven fields but loses the subclass type.
     */
    open fun copy(
        text: ChatTextStyle? = this.text,
        @ColorRes backgroundColor: Int? = this.backgroundColor,
        @DrawableRes backgroundImage: Int? = this.backgroundImage,
        font: ChatFontStyle? = this.font,
        @ColorRes textColor: Int? = this.textColor,
        @ColorRes linkTextColor: Int? = this.linkTextColor,
        paddings: SideSize? = this.paddings,
        @StringRes networkErrorText: Int = this.networkErrorText
    ): TextMessageStyle = TextMessageStyle(text, backgroundColor, backgroundImage, font, textColor, linkTextColor, paddings, networkErrorText)
}
