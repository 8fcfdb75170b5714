/*
 * Builds a TextButtonChatStyle for one of three buttons from a TextButtonComponent's settings,
 * with the button's label taken from string resources. get picks the label by key and passes it to
 * getButtonsStyle. That method writes the label into the component's shared text style and joins
 * it with the stroke and corner settings. For the retry button, get then takes a copy that has its
 * own text style and a color state list.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.textButton

import android.content.Context
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.structures.CornersSize
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.TextButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import edna.chatcenter.ui.visual.utils.EdnaColors

internal class TextButtonViewSelector(private val context: Context, private val component: TextButtonComponent) {

    /**
     * Each call changes component.textChatStyle in place, so that object holds the label from the
     * latest call.
     */
    private fun getButtonsStyle(buttonText: String): TextButtonChatStyle {
        // Puts the button text into the shared style, creating its text style when absent
        val textChatStyle = component.textChatStyle.also {
            // apply returns its non-null receiver, so the run branch runs only when no text style
            // exists yet.
            it.text?.apply { text = buttonText } ?: run { it.text = ChatTextStyle().apply { text = buttonText } }
        }
        val buttonStrokeColor = component.strokeColor
        val buttonStrokeWidth = component.strokeWidth
        // CornersSize takes the radii in this order: bottom-left, top-left, top-right,
        // bottom-right.
        val cornersSize = CornersSize(component.bottomLeftCornerRadius, component.topLeftCornerRadius, component.topRightCornerRadius, component.bottomRightCornerRadius)

        return TextButtonChatStyle(
            chatText = textChatStyle,
            strokeColorResId = buttonStrokeColor,
            strokeWidthDpResId = buttonStrokeWidth,
            cornersRadius = cornersSize
        )
    }

    fun get(key: TextButtonEnum) = when (key) {
        TextButtonEnum.ALLOW_PERMISSION -> {
            getButtonsStyle(context.getString(R.string.ecc_permissions_access_allow))
        }
        TextButtonEnum.CLOSE_PERMISSION_DIALOG -> {
            getButtonsStyle(context.getString(R.string.ecc_permissions_close_dialog))
        }
        TextButtonEnum.RETRY_CHAT_INIT -> {
            getButtonsStyle(context.getString(R.string.ecc_action_title_repeat)).copy(
                chatText = TextMessageStyle(
                    text = ChatTextStyle(text = context.getString(R.string.ecc_action_title_repeat)),
                    font = ChatFontStyle(fontSize = component.chatErrorScreenButtonTextSize),
                    textColor = component.chatErrorScreenButtonTextColor
                ),
                colorStateList = EdnaColors.getColorStateList(
                    context = context,
                    enabledColor = component.retryChatInitBtnTintColorStateList[0],
                    disabledColor = component.retryChatInitBtnTintColorStateList[1],
                    pressedColor = component.retryChatInitBtnTintColorStateList[2]
                )
            )
        }
    }
}
