/*
 * Groups the styles of the whole input bar: the send, attach and voice buttons, the text field
 * style, and the colour of the area around them.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import androidx.annotation.ColorRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.structures.VerticalAlignment
import java.io.Serializable

/**
 * The three buttons must be passed in. The text input style and the background colour may be null,
 * and alignment starts at VerticalAlignment.getDefault().
 */
data class InputViewStyle constructor(
    var sendButton: IconButtonChatStyle,
    var attachButton: IconButtonChatStyle,
    var voiceButton: IconButtonChatStyle,
    var textInput: InputChatStyle? = null,
    @ColorRes
    var nearbyAreaBackgroundColor: Int? = null,
    var align: VerticalAlignment = VerticalAlignment.getDefault()
) : Serializable
