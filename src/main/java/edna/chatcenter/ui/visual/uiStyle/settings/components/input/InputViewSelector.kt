package edna.chatcenter.ui.visual.uiStyle.settings.components.input

import android.annotation.SuppressLint
import android.graphics.Typeface

import edna.chatcenter.ui.visual.uiStyle.settings.styles.BackgroundStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.InputChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.InputSizesStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.MarginsPaddingsChatStyle

/**
 * Maps each input style key to a fresh InputChatStyle built from the current values of the
 * component, so changes to the component show up on the next lookup.
 */
class InputViewSelector internal constructor(private val component: InputTextComponent) {

    @SuppressLint("SimpleDateFormat")
    operator fun get(key: InputStyleEnum): InputChatStyle {
        // The when is exhaustive over InputStyleEnum, so adding a constant fails to compile until
        // a branch is added here.
        return when (key) {
            InputStyleEnum.MESSAGE_INPUT -> InputChatStyle(
                textStyle = component.bigTextSize.copy(typeface = getTypeface(component.toolbarTitleFontPath)),
                textColor = component.inputMessageColor,
                hintTextColor = component.inputMessageHintColor,
                hintTextString = component.context.getString(component.inputTextHint),
                inputTextHint = component.inputTextHint,
                background = BackgroundStyle(
                    color = component.inputFieldBackgroundColor,
                    image = component.chatInputBackgroundImage
                ),
                inputSizes = InputSizesStyle(
                    inputHeight = component.inputHeight,
                    inputWeight = null
                ),
                marginsPaddings = MarginsPaddingsChatStyle(
                    margins = component.inputMessageMargins,
                    paddings = component.inputMessagePaddings
                )
            )
            // No textStyle is set here, unlike the other keys, so this input gets the
            // InputChatStyle default; margins come from fastInputMessageMargins while paddings are
            // shared with MESSAGE_INPUT.
            InputStyleEnum.FAST_MESSAGE_INPUT -> InputChatStyle(
                textColor = component.inputMessageColor,
                hintTextColor = component.inputMessageHintColor,
                inputSizes = InputSizesStyle(
                    inputHeight = component.inputHeight,
                    inputWeight = null
                ),
                background = BackgroundStyle(
                    color = component.inputFieldBackgroundColor,
                    image = component.chatInputBackgroundImage
                ),
                hintTextString = component.context.getString(component.inputTextHint),
                inputTextHint = component.inputTextHint,
                marginsPaddings = MarginsPaddingsChatStyle(
                    margins = component.fastInputMessageMargins,
                    paddings = component.inputMessagePaddings
                )
            )
            // Search inputs set no background, sizes or margins, so those fall back to
            // InputChatStyle defaults.
            InputStyleEnum.GALLERY_SEARCH_INPUT -> InputChatStyle(
                textStyle = component.bigTextSize.copy(typeface = getTypeface(component.toolbarTitleFontPath)),
                textColor = component.searchTextColor,
                hintTextColor = component.searchHintTextColor,
                hintTextString = component.context.getString(component.searchMessageHintText),
                inputTextHint = component.searchMessageHintText
            )
            InputStyleEnum.MESSAGES_SEARCH_INPUT -> InputChatStyle(
                textStyle = component.bigTextSize.copy(typeface = getTypeface(component.toolbarTitleFontPath)),
                textColor = component.searchBarTextColor,
                hintTextColor = component.chatToolbarHintTextColor,
                hintTextString = component.context.getString(component.searchMessageHintText),
                inputTextHint = component.searchMessageHintText
            )
        }
    }


    /**
     * The given path wins over the default regular font; with neither set the result is null.
     */
    private fun getTypeface(path: String?): Typeface? {
        val defaultFontRegularPath = component.defaultFontRegularPath
        return when {
            path != null -> {
                // A new Typeface is loaded from assets on every call, and createFromAsset throws
                // if the asset path does not exist.
                Typeface.createFromAsset(component.context.assets, path)
            }
            defaultFontRegularPath != null -> {
                Typeface.createFromAsset(component.context.assets, defaultFontRegularPath)
            }
            else -> null
        }
    }

}
