/*
 * Serializable styling for a file message: optional background color and padding, a required
 * loader style with no default, an error string defaulting to empty, and text styles for name and
 * specs.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles.messages

import edna.chatcenter.ui.visual.uiStyle.settings.structures.SideSize
import edna.chatcenter.ui.visual.uiStyle.settings.styles.LoaderChatStyle

import java.io.Serializable

class FileMessageStyle (
    var backgroundColor: Int? = null,
    var padding: SideSize? = null,
    var loader: LoaderChatStyle,
    var error: String = "",
    var fileName: TextMessageStyle? = null,
    var fileSpecs: TextMessageStyle? = null
): Serializable
