/*
 * Holds the adjustable look of the chat's text buttons: corner radii, text size and color, stroke
 * width and color, and the retry button's tint list. Defaults come from app resources and the
 * ChatColors passed in. TextButtonViewSelector reads these fields each time it builds a button
 * style, so a change applies to the next style it builds.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.textButton

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors

class TextButtonComponent(internal val context: Context, colors: ChatColors) {

    @Deprecated("Use buttonStyle from colors object instead.")
    @StringRes
    var allowPermissionBtnText: Int? = null

    @Deprecated("Use buttonStyle from colors object instead.")
    @StringRes
    var closePermissionDialogBtnText: Int? = null

    @Deprecated("Use buttonStyle from colors object instead.")
    @StringRes
    var retryChatInitBtnText: Int? = null

    /**
     * The dimension is converted to whole pixels, rounded, before it is stored as a Float.
     */
    var bottomLeftCornerRadius: Float = context.resources.getDimensionPixelSize(R.dimen.ecc_radius_big).toFloat()
    var bottomRightCornerRadius: Float = context.resources.getDimensionPixelSize(R.dimen.ecc_radius_big).toFloat()
    var topLeftCornerRadius: Float = context.resources.getDimensionPixelSize(R.dimen.ecc_radius_big).toFloat()
    var topRightCornerRadius: Float = context.resources.getDimensionPixelSize(R.dimen.ecc_radius_big).toFloat()

    var chatErrorScreenButtonTextSize: Int = R.dimen.ecc_text_medium

    /**
     * The font size is read once, when the object is built, so assigning
     * chatErrorScreenButtonTextSize later leaves this style unchanged.
     */
    var textChatStyle =
        TextMessageStyle(
        font = ChatFontStyle(fontSize = chatErrorScreenButtonTextSize),
        textColor = colors.buttonsDefaultText
    )

    var strokeWidth: Int = R.dimen.ecc_stroke_width_small

    @ColorRes
    var strokeColor: Int = colors.buttonsDefaultStroke

    @ColorRes
    var chatErrorScreenButtonTextColor: Int = colors.chatErrorScreenButtonText

    var retryChatInitBtnTintColorStateList = colors.chatButtonTintColorStateList

}
