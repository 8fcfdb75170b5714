/*
 * Shows survey and survey-button items in a RecyclerView, choosing a thumbs, stars or buttons
 * holder for each item. Items are replaced wholesale through submit, which refreshes the whole
 * list. getItemViewType picks the holder kind from the first question of a Survey, and
 * onCreateViewHolder builds the matching holder. User input flows back through onValueChanged,
 * either handed to the thumbs and buttons holders or called from the star listener set in
 * onBindViewHolder. The attached RecyclerView is tracked so that submit can defer its refresh
 * while a layout is in progress.
 */
package edna.chatcenter.ui.visual.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.Survey
import edna.chatcenter.core.models.buttonsSurvey.SurveyButtons
import edna.chatcenter.ui.visual.holders.RatingStarsViewHolder
import edna.chatcenter.ui.visual.holders.RatingThumbsViewHolder
import edna.chatcenter.ui.visual.holders.SurveyButtonsHolder
import edna.chatcenter.ui.visual.widget.Rating

class FeedbackItemsAdapter(
    private val onValueChanged: (item: ChatItem, ratingCount: Int, wasDoubleClickEvent: Boolean) -> Unit,
) : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    private companion object {
        const val TYPE_UNSUPPORTED = 0
        const val TYPE_THUMBS = 1
        const val TYPE_STARS = 2
        const val TYPE_BUTTONS = 3
    }

    val items = mutableListOf<ChatItem>()
    private var attachedRecyclerView: RecyclerView? = null

    override fun getItemCount(): Int = items.size

    private fun getSurvey(position: Int) = items[position] as Survey

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is Survey -> {
                // With no questions, scale falls back to 0 and simple to false, so such a survey
                // gets TYPE_STARS; a simple question with scale 2 gives thumbs, while a simple
                // question with scale 5 gives stars.
                val scale = item.questions?.firstOrNull()?.scale ?: 0
                val isSimple = (item.questions?.firstOrNull()?.simple ?: false)
                // a simple question with a two-point scale is shown as thumbs
                return if (isSimple && scale == 2) TYPE_THUMBS else TYPE_STARS
            }
            is SurveyButtons -> {
                TYPE_BUTTONS
            }
            else -> TYPE_UNSUPPORTED
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onBindViewHolder(
        holder: androidx.recyclerview.widget.RecyclerView.ViewHolder,
        position: Int,
    ) {
        val adapterPos = holder.bindingAdapterPosition
        when (holder) {
            is RatingThumbsViewHolder ->
                holder.bind(
                    item = getSurvey(position),
                    autoSubmitByDoubleClick = true,
                )
            is RatingStarsViewHolder -> {
                val survey = getSurvey(position)
                holder.bind(
                    item = survey,
                    callBackListener =
                        object : Rating.CallBackListener {
                            // A fresh listener is made on each bind, so it reports the survey
                            // bound at that moment, with the double-click flag set to false.
                            override fun onStarClick(ratingCount: Int) {
                                onValueChanged.invoke(survey, ratingCount, false)
                            }
                        },
                )
            }
            is SurveyButtonsHolder -> {
                val actionItem = items[adapterPos] as SurveyButtons
                holder.bind(survey = actionItem)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_THUMBS -> {
                RatingThumbsViewHolder(parent = parent, onValueChanged = onValueChanged)
            }
            TYPE_STARS -> {
                // Created without a callback; the star listener is supplied on each bind instead.
                RatingStarsViewHolder(parent = parent, callback = null)
            }
            TYPE_BUTTONS -> {
                SurveyButtonsHolder(parent = parent, onValueChanged = onValueChanged)
            }
            else -> {
                // Any unsupported item gets a plain platform list row, which onBindViewHolder
                // leaves unbound.
                val view = inflater.inflate(android.R.layout.simple_list_item_1, parent, false)
                object : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {}
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        // Cleared so that submit does not post onto a RecyclerView that no longer shows this
        // adapter.
        attachedRecyclerView = null
        super.onDetachedFromRecyclerView(recyclerView)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun submit(list: List<ChatItem>) {
        items.clear()
        items.addAll(list)
        // Avoid "Cannot call notifyDataSetChanged() while RecyclerView is computing a layout or scrolling"
        val rv = attachedRecyclerView
        if (rv != null && rv.isComputingLayout) {
            // Posting delays the refresh until after the current layout pass, while items already
            // hold the new data.
            rv.post { notifyDataSetChanged() }
        } else {
            notifyDataSetChanged()
        }
    }
}
