// Stand-in for the missing part of the edna chat center SDK: the adapter of the chat's message
// list. Rows use the chat's own holders and bindings where the tree has them.
package edna.chatcenter.ui.visual.adapters

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.core.formatters.ChatItemType
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.ChatPhrase
import edna.chatcenter.core.models.ConsultPhrase
import edna.chatcenter.core.models.MessageStatus
import edna.chatcenter.core.models.ScheduleInfo
import edna.chatcenter.core.models.SimpleSystemMessage
import edna.chatcenter.core.models.Survey
import edna.chatcenter.core.models.SystemMessage
import edna.chatcenter.core.models.UserPhrase
import edna.chatcenter.core.models.buttonsSurvey.SurveyButtons
import edna.chatcenter.ui.databinding.EccItemConsultantTextWithFileBinding
import edna.chatcenter.ui.databinding.EccItemEmptyBinding
import edna.chatcenter.ui.visual.holders.RatingStarsViewHolder
import edna.chatcenter.ui.visual.holders.RatingThumbsSentViewHolder
import edna.chatcenter.ui.visual.holders.RatingThumbsViewHolder
import edna.chatcenter.ui.visual.holders.RequestResolveThreadViewHolder
import edna.chatcenter.ui.visual.holders.ScheduleInfoViewHolder
import edna.chatcenter.ui.visual.holders.SurveyButtonsHolder
import edna.chatcenter.ui.visual.holders.SystemMessageViewHolder
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece
import edna.chatcenter.ui.visual.widget.Rating
import kotlinx.coroutines.flow.MutableStateFlow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ChatAdapter(private val callback: Callback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** What the rows ask the chat screen to do. */
    interface Callback {
        fun onResolveThreadClick(approveResolve: Boolean)
        fun onButtonsSurveyClick(survey: SurveyButtons, value: Int)
        fun onRatingClick(survey: Survey, rating: Int)
        fun onImageClick(chatPhrase: ChatPhrase?)
        fun onUserPhraseClick(userPhrase: UserPhrase, position: Int, view: View)
    }

    /** The rows, in time order. */
    val list: MutableList<ChatItem> = mutableListOf()

    /** Index of the row whose voice message plays, or -1. */
    private var playingPosition = -1

    override fun getItemCount(): Int = list.size

    override fun getItemViewType(position: Int): Int = when (val item = list[position]) {
        is ConsultPhrase -> TYPE_CONSULT
        is UserPhrase -> TYPE_USER
        is SimpleSystemMessage -> if (item.type == ChatItemType.REQUEST_CLOSE_THREAD.name) TYPE_RESOLVE else TYPE_SYSTEM
        is SystemMessage -> TYPE_SYSTEM
        is ScheduleInfo -> TYPE_SCHEDULE
        is SurveyButtons -> TYPE_BUTTONS_SURVEY
        is Survey -> when {
            item.isCompleted -> TYPE_SURVEY_SENT
            item.questions?.firstOrNull()?.simple == true -> TYPE_SURVEY_THUMBS
            else -> TYPE_SURVEY_STARS
        }
        else -> TYPE_EMPTY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        TYPE_CONSULT -> ConsultPhraseHolder(EccItemConsultantTextWithFileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        TYPE_USER -> UserPhraseHolder(parent)
        TYPE_RESOLVE -> RequestResolveThreadViewHolder(parent)
        TYPE_SYSTEM -> SystemMessageViewHolder(parent)
        TYPE_SCHEDULE -> ScheduleInfoViewHolder(parent)
        TYPE_BUTTONS_SURVEY -> SurveyButtonsHolder(parent)
        TYPE_SURVEY_SENT -> RatingThumbsSentViewHolder(parent)
        TYPE_SURVEY_THUMBS -> RatingThumbsViewHolder(parent) { item, rating, _ -> callback.onRatingClick(item as Survey, rating) }
        TYPE_SURVEY_STARS -> RatingStarsViewHolder(parent, callback)
        else -> object : RecyclerView.ViewHolder(EccItemEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false).root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = list[position]
        when (holder) {
            is ConsultPhraseHolder -> holder.bind(item as ConsultPhrase)
            is UserPhraseHolder -> holder.bind(item as UserPhrase, position)
            is RequestResolveThreadViewHolder -> holder.bind(callback)
            is SystemMessageViewHolder -> holder.onBind(item as SystemMessage)
            is ScheduleInfoViewHolder -> holder.bind(item as ScheduleInfo)
            is SurveyButtonsHolder -> holder.bind(item as SurveyButtons, callback)
            is RatingThumbsSentViewHolder -> holder.bind(item as Survey)
            is RatingThumbsViewHolder -> holder.bind(item as Survey, autoSubmitByDoubleClick = true)
            is RatingStarsViewHolder -> holder.bind(item as Survey, object : Rating.CallBackListener {
                override fun onStarClick(ratingCount: Int) = callback.onRatingClick(item, ratingCount)
            })
        }
    }

    /**
     * Puts [items] in the list: a row that stands for the same item is replaced, the others are
     * added, and the list is kept in time order. Changes go to the list and to [listUpdatedCallback].
     */
    fun addItems(
        items: List<ChatItem>,
        listUpdatedCallback: ListUpdateCallback?,
        withAnimation: Boolean,
        itemIdsWithRemovedFiles: List<String>,
    ) {
        val newList = list.toMutableList()
        items.forEach { item ->
            val index = newList.indexOfFirst { it.isTheSameItem(item) }
            if (index >= 0) newList[index] = item else newList.add(item)
        }
        newList.removeAll { it is ChatPhrase && it.id in itemIdsWithRemovedFiles && it.files.isNullOrEmpty() && it.phraseText.isNullOrEmpty() }
        newList.sortBy { it.timeStamp }
        val diff = DiffUtil.calculateDiff(ChatDiffCallback(list.toList(), newList), withAnimation)
        list.clear()
        list.addAll(newList)
        diff.dispatchUpdatesTo(this)
        listUpdatedCallback?.let { diff.dispatchUpdatesTo(it) }
    }

    /** Position of the last row sent at or before [timeStamp], 0 when there is none. */
    fun getPositionByTimeStamp(timeStamp: Long): Int = list.indexOfLast { it.timeStamp <= timeStamp }.coerceAtLeast(0)

    fun updateItem(position: Int) {
        if (position in list.indices) notifyItemChanged(position)
    }

    fun removeItem(position: Int) {
        if (position !in list.indices) return
        list.removeAt(position)
        notifyItemRemoved(position)
    }

    /** Redraws the row of the voice message that plays. */
    fun playerUpdate() {
        if (playingPosition in list.indices) notifyItemChanged(playingPosition)
    }

    fun resetPlayingHolder() {
        val old = playingPosition
        playingPosition = -1
        if (old in list.indices) notifyItemChanged(old)
    }

    /** Highlights the row of the message with [messageId]. */
    fun highlight(messageId: String?) {
        highlightedIdFlow.value = messageId
    }

    fun removeHighlight() {
        highlightedIdFlow.value = null
    }

    private class ConsultPhraseHolder(private val binding: EccItemConsultantTextWithFileBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(phrase: ConsultPhrase) {
            val flow = itemView.context.getFlows().chatFlow
            binding.text.text = phrase.phraseText
            binding.timeStamp.text = TIME_FORMAT.get()!!.format(Date(phrase.timeStamp))
            binding.consultAvatar.visibility = if (phrase.isAvatarVisibleByMessagesOrder) View.VISIBLE else View.INVISIBLE
            ViewFabric(itemView.context).apply(
                ViewWorkPiece(binding.text, flow.incomeMessages.messageText),
                ViewWorkPiece(binding.timeStamp, flow.incomeMessages.timeText),
                ViewWorkPiece(binding.bubble, flow.incomeMessages.chatBubble),
            )
        }
    }

    private inner class UserPhraseHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.END
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        },
    ) {
        private val bubble = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        private val text = TextView(parent.context)
        private val time = TextView(parent.context)

        init {
            bubble.addView(text)
            bubble.addView(time)
            (itemView as LinearLayout).addView(bubble)
        }

        fun bind(phrase: UserPhrase, position: Int) {
            val flow = itemView.context.getFlows().chatFlow
            val config = if (phrase.sentState == MessageStatus.FAILED) flow.errorMessages else flow.outcomeMessages
            text.text = phrase.phraseText
            time.text = TIME_FORMAT.get()!!.format(Date(phrase.timeStamp))
            ViewFabric(itemView.context).apply(
                ViewWorkPiece(text, config.messageText),
                ViewWorkPiece(time, config.timeText),
                ViewWorkPiece(bubble, config.chatBubble),
            )
            itemView.setOnClickListener { callback.onUserPhraseClick(phrase, position, it) }
        }
    }

    companion object {
        private const val TYPE_EMPTY = 0
        private const val TYPE_CONSULT = 1
        private const val TYPE_USER = 2
        private const val TYPE_SYSTEM = 3
        private const val TYPE_RESOLVE = 4
        private const val TYPE_SCHEDULE = 5
        private const val TYPE_BUTTONS_SURVEY = 6
        private const val TYPE_SURVEY_SENT = 7
        private const val TYPE_SURVEY_THUMBS = 8
        private const val TYPE_SURVEY_STARS = 9

        private val TIME_FORMAT = ThreadLocal.withInitial { SimpleDateFormat("HH:mm", Locale.getDefault()) }

        /** Id of the highlighted message; rows watch it. */
        val highlightedIdFlow: MutableStateFlow<String?> = MutableStateFlow(null)
    }
}
