/*
 * Holds a color resource id and a drawable resource id for each of six message states, as a value
 * that compares field by field and can be serialized.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.components.messageStatus

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import edna.chatcenter.ui.visual.uiStyle.settings.components.ComponentStyle
import java.io.Serializable

/**
 * Every field is a raw Int resource id, not a resolved color or drawable. The annotations let lint
 * flag an id of the wrong resource type.
 */
data class MessageStatusesStyle(

    // Sending
    @ColorRes val messageSendingStatusColor: Int,
    @DrawableRes val messageSendingStatusIcon: Int,

    // Sent
    @ColorRes val messageSentStatusColor: Int,
    @DrawableRes val messageSentStatusIcon: Int,

    // Delivered
    @ColorRes val messageDeliveredStatusColor: Int,
    @DrawableRes val messageDeliveredStatusIcon: Int,

    // Read
    @ColorRes val messageReadStatusColor: Int,
    @DrawableRes val messageReadStatusIcon: Int,

    // Failed
    @ColorRes val messageFailedStatusColor: Int,
    @DrawableRes val messageFailedStatusIcon: Int,

    // Edited
    @ColorRes val messageEditedStatusColor: Int,
    @DrawableRes val messageEditedStatusIcon: Int

) : Serializable, ComponentStyle
