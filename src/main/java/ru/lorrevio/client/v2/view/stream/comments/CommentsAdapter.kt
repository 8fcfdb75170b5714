package ru.lorrevio.client.v2.view.stream.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.mamba.lite.R
import ru.lorrevio.client.model.api.IStreamComment
import ru.lorrevio.client.model.api.IStreamComment.CommentType
import ru.lorrevio.client.model.api.IStreamGift
import ru.lorrevio.client.model.api.IStreamUserComment
import ru.lorrevio.client.model.api.IStreamViewersInfo
import ru.lorrevio.client.model.api.graphql.account.IThemes
import ru.lorrevio.client.v2.view.stream.GiftBackgroundSelector
import unnamed.CommentList
import unnamed.CommentSource
import unnamed.StickyViewHolder

/**
 * The rows of a stream's chat: user comments, gifts and the system rows (viewers joining, the
 * rules, the invitation to send a gift). The items are read from [source].
 */
class CommentsAdapter(private var source: CommentSource?) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onComment(comment: IStreamComment)
        fun onGift(gift: IStreamGift)
        fun onBottomReached()
        fun onTap()
    }

    private var listener: Listener? = null
    private var themes: IThemes? = null
    private val giftBackgrounds = GiftBackgroundSelector()

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setData(data: CommentList) {
        source = data
        notifyDataSetChanged()
    }

    fun setThemes(themes: IThemes?) {
        this.themes = themes
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = source?.getCount() ?: 0

    private fun getItem(position: Int): IStreamComment = source!!.getComment(position)

    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    fun getStickyViewType(sticky: StickyItem): Int = sticky.comment.type.ordinal

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (CommentType.values()[viewType]) {
            CommentType.TYPE_USER_COMMENT,
            CommentType.TYPE_USER_COMMENT_PREMIUM ->
                CommentHolder(inflater.inflate(R.layout.stream_comment_item, parent, false))
            CommentType.TYPE_GIFT ->
                GiftHolder(inflater.inflate(R.layout.stream_comment_gift_item, parent, false))
            CommentType.TYPE_VIEWERS_INFO,
            CommentType.TYPE_RULES_MESSAGE,
            CommentType.TYPE_BUY_GIFT_MESSAGE ->
                SystemHolder(inflater.inflate(R.layout.stream_comment_system_item, parent, false))
        }
    }

    /** A holder for the sticky item, shown in [parent] outside the list. */
    fun createStickyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        onCreateViewHolder(parent, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseHolder).bind(0, position)
        if (position == itemCount - 1) {
            listener?.onBottomReached()
        }
    }

    private abstract inner class BaseHolder(view: View) : RecyclerView.ViewHolder(view), StickyViewHolder {

        override fun bind(offset: Int, position: Int) {
            val comment = getItem(position + offset)
            bind(comment)
            itemView.setOnClickListener { onClick(comment) }
        }

        abstract fun bind(comment: IStreamComment)

        open fun onClick(comment: IStreamComment) {
            listener?.onTap()
        }
    }

    private inner class CommentHolder(view: View) : BaseHolder(view) {
        private val name: TextView = view.findViewById(R.id.stream_comment_name)
        private val text: TextView = view.findViewById(R.id.stream_comment_text)
        private val theme: ImageView = view.findViewById(R.id.stream_comment_theme)

        override fun bind(comment: IStreamComment) {
            comment as IStreamUserComment
            name.text = comment.author.profile.name
            text.text = comment.text
            itemView.setBackgroundResource(
                if (comment.isPremium) R.drawable.stream_comment_background_premium
                else R.drawable.stream_comment_background
            )
            // The author's chosen theme, among the themes the account offers, is shown beside the comment.
            val themeId = comment.author.userThemeId
            val imageUrl = themes?.themes?.firstOrNull { it.themeId == themeId }?.imageUrl
            if (imageUrl == null) {
                Glide.with(theme).clear(theme)
                theme.visibility = View.GONE
            } else {
                theme.visibility = View.VISIBLE
                Glide.with(theme).load(imageUrl).into(theme)
            }
        }

        override fun onClick(comment: IStreamComment) {
            listener?.onComment(comment)
        }
    }

    private inner class GiftHolder(view: View) : BaseHolder(view) {
        private val name: TextView = view.findViewById(R.id.stream_comment_name)
        private val text: TextView = view.findViewById(R.id.stream_comment_text)
        private val image: ImageView = view.findViewById(R.id.stream_comment_gift_image)

        override fun bind(comment: IStreamComment) {
            val gift = comment as IStreamGift
            name.text = gift.sender.profile.name
            text.text = gift.text
            text.visibility = if (gift.text.isNullOrEmpty()) View.GONE else View.VISIBLE
            // Each kind of gift keeps one of the gift backgrounds.
            itemView.setBackgroundResource(giftBackgrounds.backgroundFor(gift.streamGift.giftId))
            Glide.with(image).load(gift.streamGift.imageUrl).into(image)
        }

        override fun onClick(comment: IStreamComment) {
            listener?.onGift(comment as IStreamGift)
        }
    }

    private inner class SystemHolder(view: View) : BaseHolder(view) {
        private val text: TextView = view.findViewById(R.id.stream_comment_text)

        override fun bind(comment: IStreamComment) {
            val context = itemView.context
            text.text = when (comment.type) {
                CommentType.TYPE_VIEWERS_INFO -> {
                    comment as IStreamViewersInfo
                    context.getString(
                        if (comment.isJoined) R.string.stream_viewer_joined else R.string.stream_viewer_left,
                        comment.viewer.profile.name
                    )
                }
                CommentType.TYPE_RULES_MESSAGE -> context.getString(R.string.stream_rules_message)
                else -> context.getString(R.string.stream_buy_gift_message)
            }
        }
    }
}
