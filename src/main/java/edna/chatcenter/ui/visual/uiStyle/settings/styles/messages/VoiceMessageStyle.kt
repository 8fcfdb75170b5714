/*
 * Serializable styling for a voice message: optional background color and padding, required
 * play/pause button and loader styles, an error string defaulting to empty, and required text
 * styles for file size and audio status.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles.messages

import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize
import edna.chatcenter.ui.visual.uiStyle.settings.styles.LoaderChatStyle

import java.io.Serializable

class VoiceMessageStyle (
    var backgroundColor: Int? = null,
    var padding: SideSize? = null,
    var playPauseButton : IconButtonChatStyle,
    var loader: LoaderChatStyle,
    var error: String = "",
    var fileSizeText: TextMessageStyle,
    var audioStatusText: TextMessageStyle
) : Serializable
