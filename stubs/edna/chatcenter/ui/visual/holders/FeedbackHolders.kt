// Stand-in for the missing part of the edna chat center SDK: rows of the rating surveys and of the
// message popup menu. They build their views in code.
package edna.chatcenter.ui.visual.holders

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import edna.chatcenter.core.models.ChatItem
import edna.chatcenter.core.models.Survey
import edna.chatcenter.ui.visual.adapters.ChatAdapter
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.setImageResourceFromFlow
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece
import edna.chatcenter.ui.visual.views.popup_menu.PopupMenuItem
import edna.chatcenter.ui.visual.widget.Rating

private fun column(parent: ViewGroup) = LinearLayout(parent.context).apply {
    orientation = LinearLayout.VERTICAL
    gravity = Gravity.CENTER_HORIZONTAL
    layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}

/** A survey answered with a like or a dislike; a second tap on the same answer sends it. */
internal class RatingThumbsViewHolder(
    parent: ViewGroup,
    private val onValueChanged: (item: ChatItem, ratingCount: Int, wasDoubleClickEvent: Boolean) -> Unit,
) : BaseHolder(parent, column(parent)) {
    private val question = TextView(parent.context)
    private val like = ImageView(parent.context)
    private val dislike = ImageView(parent.context)

    init {
        (itemView as LinearLayout).apply {
            addView(question)
            addView(LinearLayout(context).apply { addView(like); addView(dislike) })
        }
    }

    override fun isIncomingMessage(): Boolean = true

    fun bind(item: Survey, autoSubmitByDoubleClick: Boolean) {
        val flow = itemView.context.getFlows().chatFlow
        question.text = item.questions?.firstOrNull()?.text ?: item.text
        viewFabric.apply(ViewWorkPiece(question, flow.systemMessages.ratingStyle.askForRateText))
        val rate = item.questions?.firstOrNull()?.rate
        flow.surveyStyle?.let { style ->
            like.setImageResourceFromFlow(if (rate == 1) style.binarySurveyLikeSelected else style.binarySurveyLikeUnselected)
            dislike.setImageResourceFromFlow(if (rate == 0) style.binarySurveyDislikeSelected else style.binarySurveyDislikeUnselected)
        }
        like.setOnClickListener { onValueChanged(item, 1, autoSubmitByDoubleClick && rate == 1) }
        dislike.setOnClickListener { onValueChanged(item, 0, autoSubmitByDoubleClick && rate == 0) }
    }
}

/** A survey answered with stars. */
internal class RatingStarsViewHolder(
    parent: ViewGroup,
    @Suppress("unused") private val callback: ChatAdapter.Callback?,
) : BaseHolder(parent, column(parent)) {
    private val question = TextView(parent.context)
    private val stars = Rating(parent.context)

    init {
        (itemView as LinearLayout).apply {
            addView(question)
            addView(stars)
        }
    }

    override fun isIncomingMessage(): Boolean = true

    fun bind(item: Survey, callBackListener: Rating.CallBackListener) {
        val flow = itemView.context.getFlows().chatFlow
        val firstQuestion = item.questions?.firstOrNull()
        question.text = firstQuestion?.text ?: item.text
        viewFabric.apply(ViewWorkPiece(question, flow.systemMessages.ratingStyle.askForRateText))
        val starImage = flow.systemMessages.ratingStyle.rateStarImageStyle.imageResId ?: android.R.drawable.star_on
        stars.initRating(firstQuestion?.rate ?: 0, firstQuestion?.scale ?: DEFAULT_SCALE, starImage, android.R.drawable.star_off, callBackListener)
    }

    private companion object {
        const val DEFAULT_SCALE = 5
    }
}

/** One item of a message's popup menu. */
internal class MessagePopupMenuItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
    TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val padding = (resources.displayMetrics.density * PADDING_DP).toInt()
        setPadding(padding, padding, padding, padding)
    },
) {
    fun onBind(item: PopupMenuItem, onMenuItemClickListener: (PopupMenuItem) -> Unit) {
        (itemView as TextView).setText(item.labelResourceId)
        itemView.setOnClickListener { onMenuItemClickListener(item) }
    }

    private companion object {
        const val PADDING_DP = 12
    }
}
