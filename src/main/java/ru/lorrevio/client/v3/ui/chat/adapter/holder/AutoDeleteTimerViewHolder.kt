/*
 * Fills an auto-delete timer row for a chat contact. bind ignores other item types, builds a
 * DeleteContactInteractor from the gateway and the contact id, and gives setTextBuilder a lambda
 * that yields the row text. When the interactor reports it is finished, the text is a plain
 * string. Otherwise the lambda also updates the progress bar and picks one of three messages,
 * making the remaining time bold and pinkish and, in one case, the contact name bold.
 */
package ru.lorrevio.client.v3.ui.chat.adapter.holder

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import ru.lorrevio.client.model.api.v5.chat.isSent
import ru.lorrevio.client.v2.view.findActivity
import ru.lorrevio.client.databinding.AutoDeleteTimerBinding
import unnamed.AutoDeleteTimerItem
import ru.lorrevio.client.v3.ui.chat.adapter.model.ChatItem
import unnamed.DeleteContactInteractor
import ru.lorrevio.client.v2.data.gateway.SessionSettingsGateway

class AutoDeleteTimerViewHolder(
    private val binding: AutoDeleteTimerBinding,
    private val sessionSettingsGateway: SessionSettingsGateway
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(chatItem: ChatItem?) {
        if (chatItem !is AutoDeleteTimerItem) return
        val contactId = chatItem.contactId
        // A new interactor is made on every bind, so no interactor state carries over between
        // items that reuse this holder.
        val deleteContactInteractor = DeleteContactInteractor(sessionSettingsGateway, contactId)

        binding.timerText.setTextBuilder {
            // The progress bar is not touched in this branch and keeps whatever value it last had.
            if (deleteContactInteractor.isFinished()) {
                itemView.context.getString(R.string.autodelete_contact_soon)
            } else {
                val progress = deleteContactInteractor.progress()
                binding.timerProgress.progress = progress
                val delayLeft = deleteContactInteractor.formatTimeLeft(itemView.resources)
                // A sent request is checked first, then an unanswered contact; a hidden name is
                // passed as an empty string.
                val timerString = if (isSent(chatItem.contactRequestStatus())) {
                    val contactName = if (!chatItem.isNameHidden()) chatItem.contactName() else ""
                    itemView.context.getString(
                        R.string.autodelete_contact_timer_if_contact_not_answer_to_request,
                        contactName, delayLeft
                    )
                } else if (chatItem.isContactNotAnswered()) {
                    val contactName = if (!chatItem.isNameHidden()) chatItem.contactName() else ""
                    itemView.context.getString(
                        R.string.autodelete_contact_timer_if_contact_not_answer,
                        contactName, delayLeft
                    )
                } else {
                    itemView.context.getString(
                        R.string.autodelete_contact_timer_if_you_not_answer,
                        delayLeft
                    )
                }
                val spannable = SpannableStringBuilder(timerString)
                // indexOf finds the first occurrence. If the formatted string does not hold
                // delayLeft verbatim, start is -1 and no span is set; for example, "2 h" found at
                // index 10 spans 10 to 13.
                var start = timerString.indexOf(delayLeft)
                if (start >= 0) {
                    val color = findActivity().resources.getColor(R.color.pinkish)
                    val end = start + delayLeft.length
                    spannable.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(color),
                        start,
                        end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                // The name is bolded only in the unanswered case, not for a sent request, and only
                // its first match in the text is styled.
                if (chatItem.isContactNotAnswered() && !chatItem.isNameHidden()) {
                    start = timerString.indexOf(chatItem.contactName())
                    if (start >= 0) {
                        val end = start + chatItem.contactName().length
                        spannable.setSpan(
                            StyleSpan(Typeface.BOLD),
                            start,
                            end,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
                spannable
            }
        }
    }
}
