// Stand-in for the missing part of the edna chat center SDK: text sizes and fonts of a chat theme.
// Sizes are in sp; a null font path means the system font.
package edna.chatcenter.ui.visual.uiStyle.settings.theme

import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatFontStyle
import java.io.Serializable

class ChatTypography : Serializable {
    var big: ChatFontStyle = ChatFontStyle(fontSize = 18)
    var medium: ChatFontStyle = ChatFontStyle(fontSize = 16)
    var mediumUpper: ChatFontStyle = ChatFontStyle(fontSize = 15)
    var regular: ChatFontStyle = ChatFontStyle(fontSize = 14)
    var small: ChatFontStyle = ChatFontStyle(fontSize = 12)
    var error: ChatFontStyle = ChatFontStyle(fontSize = 14)

    var defaultFontRegularPath: String? = null
    var defaultFontBoldPath: String? = null
    var defaultFontLightPath: String? = null
    var bubbleMessageFontPath: String? = null
    var bubbleTimeFontPath: String? = null
    var typingFontPath: String? = null
    var systemMessageFontPath: String? = null
    var messageHeaderFontPath: String? = null
    var quoteAuthorFontPath: String? = null
    var quoteMessageFontPath: String? = null
    var quoteTimeFontPath: String? = null
    var quoteHeaderFontPath: String? = null
    var toolbarTitleFontPath: String? = null
    var toolbarSubtitleFontPath: String? = null
    var placeholderTitleFontPath: String? = null
    var placeholderSubtitleFontPath: String? = null
    var scheduleAlertFontPath: String? = null
    var emptyMediaAndFilesHeaderFontPath: String? = null
    var emptyMediaAndFilesDescriptionFontPath: String? = null
}
