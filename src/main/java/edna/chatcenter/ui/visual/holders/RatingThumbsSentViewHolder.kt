/*
 * Shows a survey the user has already answered with a thumbs up or down, as an outgoing chat
 * bubble. bind promotes the survey to READ when it is flagged read, then applyThemes styles the
 * header, time, bubble and thumb from the chat flow's styles and tints the thumb. After that, bind
 * fills in the question text, an HH:mm time and a status icon after the time. Failures in the tint
 * and icon steps are logged and posted to the client flow instead of being thrown.
 */
package edna.chatcenter.ui.visual.holders

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.Survey
import edna.chatcenter.ui.R
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece
import edna.chatcenter.ui.visual.utils.applyColorFilter
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RatingThumbsSentViewHolder(parent: ViewGroup) :
    BaseHolder(parent, LayoutInflater.from(parent.context).inflate(R.layout.ecc_item_rate_thumbs_sent, parent, false)) {

    /**
     * A sent rating is always shown as outgoing.
     */
    override fun isIncomingMessage(): Boolean = false

    private val thumb = itemView.findViewById<ImageView>(R.id.thumb)
    private val header = itemView.findViewById<TextView>(R.id.header)
    private val timeStampTextView = itemView.findViewById<TextView>(R.id.timestamp)
    /**
     * Formats on the default locale's clock in 24-hour form, so a time of 14:05 shows as "14:05".
     */
    private val sdf = SimpleDateFormat("HH:mm", Locale.getDefault())
    private val bubble = itemView.findViewById<ViewGroup>(R.id.bubble)

    /**
     * Picks the thumb image from rate and applies the header, time and bubble styles before any
     * text is set.
     */
    private fun applyThemes(rate: Int?) {
        val chatFlow = itemView.context.getFlows().chatFlow
        viewFabric.apply(
            ViewWorkPiece(header, chatFlow.systemMessages.ratingStyle.ratingHeaderText),
            ViewWorkPiece(timeStampTextView, chatFlow.outcomeMessages.timeText),
            ViewWorkPiece(bubble, chatFlow.outcomeMessages.chatBubble),
            ViewWorkPiece(bubble, chatFlow.outcomeMessages.chatBubble),
            ViewWorkPiece(thumb, when (rate) {
                // Only a rate of exactly 1 shows the like image; 0, any other number or null shows
                // the dislike image.
                1 -> chatFlow.surveyStyle?.binarySurveyLikeSelected
                else -> chatFlow.surveyStyle?.binarySurveyDislikeSelected
            })
        )
        // With no surveyStyle the thumb keeps its current color filter. A missing color resource
        // is caught here, so the bind still finishes.
        chatFlow.surveyStyle?.let {
            try {
                thumb.setColorFilter(ContextCompat.getColor(itemView.context, it.surveyFinalColorFilterResId), PorterDuff.Mode.SRC_ATOP)
            } catch (e: java.lang.Exception) {
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }
    }

    /**
     * The order matters: sentState is changed first, because the status icon below is chosen from
     * it.
     */
    fun bind(survey: Survey) {
        survey.apply {
            // Changes the passed Survey itself. When read is null or false, sentState is left as
            // it is.
            if (read == true) sentState = MessageStatus.READ
        }
        // When questions is not null it must hold at least one item, because first() throws on an
        // empty list. When questions is null, rate and header text become null.
        val question = survey.questions?.first()
        applyThemes(rate = question?.rate)
        header.text = question?.text
        // timeStamp is read as epoch milliseconds and shown as local time.
        timeStampTextView.text = sdf.format(Date(survey.timeStamp))
        // With no status icon style, no drawable is set here, and the time view keeps whatever it
        // already had.
        itemView.context.getFlows().chatFlow.outcomeMessages.statusIcons?.let {
            try {
                when (survey.sentState) {
                    MessageStatus.SENDING -> {
                        val icon = AppCompatResources.getDrawable(itemView.context, it.messageSendingStatusIcon)
                        icon?.applyColorFilter(ContextCompat.getColor(itemView.context, it.messageSendingStatusColor))
                        timeStampTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }
                    // SENT uses the same icon as SENDING, with the sent color, so only the tint
                    // tells the two states apart.
                    MessageStatus.SENT -> {
                        val icon = AppCompatResources.getDrawable(itemView.context, it.messageSendingStatusIcon)
                        icon?.applyColorFilter(ContextCompat.getColor(itemView.context, it.messageSentStatusColor))
                        timeStampTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }
                    MessageStatus.DELIVERED -> {
                        val icon = AppCompatResources.getDrawable(itemView.context, it.messageDeliveredStatusIcon)
                        icon?.applyColorFilter(ContextCompat.getColor(itemView.context, it.messageDeliveredStatusColor))
                        timeStampTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }
                    MessageStatus.READ -> {
                        val icon = AppCompatResources.getDrawable(itemView.context, it.messageReadStatusIcon)
                        icon?.applyColorFilter(ContextCompat.getColor(itemView.context, it.messageReadStatusColor))
                        timeStampTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }
                    MessageStatus.FAILED -> {
                        val icon = AppCompatResources.getDrawable(itemView.context, it.messageFailedStatusIcon)
                        icon?.applyColorFilter(ContextCompat.getColor(itemView.context, it.messageFailedStatusColor))
                        timeStampTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
                    }
                    else -> {}
                }
            } catch (e: java.lang.Exception) {
                // This catches lookup failures for the icon or color resources, so a bad resource
                // id does not crash the list.
                LoggerEdna.error(e)
                postExceptionToClientFlow(e)
            }
        }

    }
}
