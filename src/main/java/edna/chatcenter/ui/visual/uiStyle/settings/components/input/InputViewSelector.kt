/*
 * Builds the style of each text input in the chat from the settings held by one
 * InputTextComponent. The get operator maps each InputStyleEnum key to a new InputChatStyle. It
 * reads the component's colors, hint resource, sizes, margins and font path at call time, so later
 * changes to the component show up in styles built afterwards. Fonts go through getTypeface, and
 * nothing is cached: each lookup loads its string and Typeface again.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.input

import android.annotation.SuppressLint
import android.graphics.Typeface

import edna.chatcenter.ui.visual.uiStyle.settings.styles.BackgroundStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.InputChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.InputSizesStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.MarginsPaddingsChatStyle

class InputViewSelector internal constructor(private val component: InputTextComponent) {

    /**
     * The when covers every InputStyleEnum key, so a new key needs a branch here. The hint is
     * resolved with context.getString on each call, and a resource ID that does not exist throws
     * rather than giving an empty placeholder.
     */
    @SuppressLint("SimpleDateFormat")
    operator fun get(key: InputStyleEnum): InputChatStyle {
        return when (key) {
            // Font keeps bigTextSize's other settings and swaps its font path for a loaded
            // Typeface; width stays null, so only the height is fixed.
            InputStyleEnum.MESSAGE_INPUT -> InputChatStyle(
                font = component.bigTextSize.copy(fontPath = getTypeface(component.toolbarTitleFontPath)),
                textColor = component.inputMessageColor,
                hintColor = component.inputMessageHintColor,
                placeholderText = component.context.getString(component.inputTextHint),
                placeholderTextResId = component.inputTextHint,
                background = BackgroundStyle(
                    backgroundColor = component.inputFieldBackgroundColor,
                    backgroundDrawableRes = component.chatInputBackgroundImage
                ),
                inputSizes = InputSizesStyle(
                    inputHeight = component.inputHeight,
                    inputWidth = null
                ),
                marginSizes = MarginsPaddingsChatStyle(
                    marginsChatStyle = component.inputMessageMargins,
                    paddingsChatStyle = component.inputMessagePaddings
                )
            )
            // Shares colors, background, height and paddings with MESSAGE_INPUT, but margins come
            // from fastInputMessageMargins and no font is passed, so InputChatStyle's default
            // applies.
            InputStyleEnum.FAST_MESSAGE_INPUT -> InputChatStyle(
                textColor = component.inputMessageColor,
                hintColor = component.inputMessageHintColor,
                inputSizes = InputSizesStyle(
                    inputHeight = component.inputHeight,
                    inputWidth = null
                ),
                background = BackgroundStyle(
                    backgroundColor = component.inputFieldBackgroundColor,
                    backgroundDrawableRes = component.chatInputBackgroundImage
                ),
                placeholderText = component.context.getString(component.inputTextHint),
                placeholderTextResId = component.inputTextHint,
                marginSizes = MarginsPaddingsChatStyle(
                    marginsChatStyle = component.fastInputMessageMargins,
                    paddingsChatStyle = component.inputMessagePaddings
                )
            )
            // Both search inputs set only font, colors and hint, and share searchMessageHintText
            // while reading different text and hint colors.
            InputStyleEnum.GALLERY_SEARCH_INPUT -> InputChatStyle(
                font = component.bigTextSize.copy(fontPath = getTypeface(component.toolbarTitleFontPath)),
                textColor = component.searchTextColor,
                hintColor = component.searchHintTextColor,
                placeholderText = component.context.getString(component.searchMessageHintText),
                placeholderTextResId = component.searchMessageHintText
            )
            InputStyleEnum.MESSAGES_SEARCH_INPUT -> InputChatStyle(
                font = component.bigTextSize.copy(fontPath = getTypeface(component.toolbarTitleFontPath)),
                textColor = component.searchBarTextColor,
                hintColor = component.chatToolbarHintTextColor,
                placeholderText = component.context.getString(component.searchMessageHintText),
                placeholderTextResId = component.searchMessageHintText
            )
        }
    }


    /**
     * Falls back in order: the given path, then defaultFontRegularPath, then null. For example, a
     * null path with a default set loads the default asset. A non-null path is used as is, so a
     * wrong path makes createFromAsset throw instead of falling back.
     */
    private fun getTypeface(path: String?): Typeface? {
        val defaultFontRegularPath = component.defaultFontRegularPath
        return when {
            path != null -> {
                Typeface.createFromAsset(component.context.assets, path)
            }
            defaultFontRegularPath != null -> {
                Typeface.createFromAsset(component.context.assets, defaultFontRegularPath)
            }
            else -> null
        }
    }

}
