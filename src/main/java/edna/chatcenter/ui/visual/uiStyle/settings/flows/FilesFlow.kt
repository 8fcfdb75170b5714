/*
 * Holds the style settings for the files-and-media screen: background color, navigation bar, text
 * styles for the empty state and for each entry's title, size and timestamp, a date stamp style
 * and an optional icon image.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.flows

import androidx.annotation.ColorInt
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ChatDateTextStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ImagesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.NavigationBarStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

import java.io.Serializable

/**
 * All properties are mutable vars. Only filesAndMediaIconImage has a default, null, so callers may
 * omit it while every other style must be supplied.
 */
data class FilesFlow(
    @ColorInt
    var backgroundColor: Int,
    var navigationBar: NavigationBarStyle,
    var emptyMediaAndFilesHeaderText: TextMessageStyle,
    var emptyMediaAndFilesDescriptionText: TextMessageStyle,
    var filesAndMediaTitleText: TextMessageStyle,
    var filesAndMediaSizeText: TextMessageStyle,
    var filesAndMediaTimestampText: TextMessageStyle,
    var filesDateStamp: ChatDateTextStyle,
    var filesAndMediaIconImage: ImagesChatStyle? = null,

): Serializable
