/*
 * Groups the styles of a quoted-message view: text styles for its header, message and duration
 * lines, and icon-button styles for a clear button and an icon.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.styles

import edna.chatcenter.ui.visual.uiStyle.settings.components.iconButton.IconButtonChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle

data class QuoteViewStyle (
        var quoteHeaderChatViewText: TextMessageStyle,
        var quoteMessageChatViewText: TextMessageStyle,
        var quoteDurationChatViewText: TextMessageStyle,
        var quoteClearIconButton: IconButtonChatStyle,
        var quoteIcon: IconButtonChatStyle
)
