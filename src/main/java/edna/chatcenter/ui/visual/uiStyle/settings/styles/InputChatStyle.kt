/*
 * Holds the optional styling of the chat text input: font, text and hint colours, placeholder,
 * background, sizes and margins. Every property is mutable, and all but the last are nullable, so
 * null means the property was not set.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import java.io.Serializable

/**
 * Colours, strings and sizes are resource ids rather than raw values. The deprecated literal
 * placeholderText sits beside placeholderTextResId. disabledInputMessageText defaults to the
 * library's ecc_chat_available_readonly_text string.
 */
data class InputChatStyle(
    var font: ChatFontStyle? = null,
    @ColorRes
    var textColor: Int? = null,
    @ColorRes
    var hintColor: Int? = null,
    @Deprecated("Use placeholderTextResId")
    var placeholderText: String? = null,
    @StringRes
    var placeholderTextResId: Int? = null,
    var background: BackgroundStyle? = null,
    var inputSizes: InputSizesStyle? = null,
    var marginSizes: MarginsPaddingsChatStyle? = null,
    @StringRes
    var disabledInputMessageText: Int = R.string.ecc_chat_available_readonly_text
) : Serializable, ComponentStyle
