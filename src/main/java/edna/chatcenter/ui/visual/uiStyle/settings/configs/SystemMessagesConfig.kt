/*
 * Groups the style settings for system-generated chat items: system text, dates, approve, deny and
 * resolve requests, schedule notices with their icon and container, the unread marker and rating.
 * Every property is mutable and the class implements Serializable.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.configs

import edna.chatcenter.ui.visual.uiStyle.settings.components.rating.RatingStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.BackgroundStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.ImagesChatStyle
import edna.chatcenter.ui.visual.uiStyle.settings.styles.messages.TextMessageStyle
import java.io.Serializable

/**
 * Being a data class, equals, hashCode and copy cover all eleven constructor properties, including
 * the deprecated loader flag.
 */
data class SystemMessagesConfig(
    var systemMessageText: TextMessageStyle,
    var dateMessageText: TextMessageStyle,
    var approveRequest: TextMessageStyle,
    var denyRequest: TextMessageStyle,
    var requestToResolve: TextMessageStyle,
    var scheduleMessage: TextMessageStyle,
    var scheduleIcon: ImagesChatStyle,
    var scheduleIconContainer: BackgroundStyle,
    var unreadMessage: TextMessageStyle,
    var ratingStyle: RatingStyle,
    @Deprecated("")
    var showOperatorSearchingLoader: Boolean
) : Serializable
