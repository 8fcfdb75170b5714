/*
 * Serializable styling for an image message: optional background color and padding, a required
 * loader style with no default, and an error string defaulting to empty.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles.messages

import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize
import edna.chatcenter.ui.visual.uiStyle.settings.styles.LoaderChatStyle

import java.io.Serializable

class ImageMessageStyle (
    var backgroundColor: Int? = null,
    var padding: SideSize? = null,
    var loader: LoaderChatStyle,
    var error: String = ""
): Serializable
