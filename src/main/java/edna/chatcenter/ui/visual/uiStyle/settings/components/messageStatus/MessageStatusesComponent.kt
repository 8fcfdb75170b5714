/*
 * Assembles the color and icon for each message delivery state into one style object. The
 * component keeps the theme's color and image sets and reads them only when getStyle is called, so
 * the style reflects whatever they hold at that moment.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.messageStatus

import android.content.Context
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatColors
import edna.chatcenter.ui.visual.uiStyle.settings.theme.ChatImages

class MessageStatusesComponent internal constructor(
    internal val context: Context,
    private val colors: ChatColors,
    private val images: ChatImages
) {

    /**
     * Builds a new style on every call instead of caching one, pairing each state's color resource
     * with the matching icon for the six states sending, sent, delivered, read, failed and edited.
     */
    fun getStyle() = MessageStatusesStyle(
        // Sending
        messageSendingStatusColor = colors.messageSendingStatus,
        messageSendingStatusIcon = images.messageSending,
        // Sent
        messageSentStatusColor = colors.messageSentStatus,
        messageSentStatusIcon = images.messageSent,
        // Delivered
        messageDeliveredStatusColor = colors.messageDeliveredStatus,
        messageDeliveredStatusIcon = images.messageDelivered,
        // Read
        messageReadStatusColor = colors.messageReadStatus,
        messageReadStatusIcon = images.messageRead,
        // Failed
        messageFailedStatusColor = colors.messageFailedStatus,
        messageFailedStatusIcon = images.messageFailed,
        // Edited
        messageEditedStatusColor = colors.messageEditedStatus,
        messageEditedStatusIcon = images.messageEditedStatusIcon
    )

}
