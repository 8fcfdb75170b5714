/*
 * Adds an optional date format and an optional time in milliseconds to the text message style it
 * extends.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

import java.text.SimpleDateFormat

/**
 * The first six parameters are passed unchanged, in the same order, to TextMessageStyle; only
 * dateStyle and currentTimeInMillis become properties here, and all eight default to null.
 */
class ChatDateTextStyle(
        text: ChatTextStyle? = null, @ColorRes backgroundColor: Int? = null,
        @DrawableRes backgroundImage: Int? = null, font: ChatFontStyle? = null,
        @ColorRes textColor: Int? = null, @ColorRes linkTextColor: Int? = null,
        var dateStyle: SimpleDateFormat? = null,
        var currentTimeInMillis: Long? = null
) : TextMessageStyle(text, backgroundColor, backgroundImage, font, textColor, linkTextColor)
