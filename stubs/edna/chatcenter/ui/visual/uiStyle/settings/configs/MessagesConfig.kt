// Stand-in for the missing part of the edna chat center SDK: the styles of one side's messages.
package edna.chatcenter.ui.visual.uiStyle.settings.configs

import edna.chatcenter.ui.visual.uiStyle.settings.components.messageStatus.MessageStatusesStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.BubblesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import java.io.Serializable

data class MessagesConfig(
    var messageText: TextMessageStyle,
    var timeText: TextMessageStyle,
    var chatBubble: BubblesChatStyle,
    var statusIcons: MessageStatusesStyle? = null,
) : Serializable
