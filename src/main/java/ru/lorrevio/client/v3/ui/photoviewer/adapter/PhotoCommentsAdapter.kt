/*
 * Lays out one RecyclerView as a photo header at position 0, one row per comment from position 1
 * on, and a trailing load-more row. Callers push state in through the setters. setPhoto and
 * setComments refresh every row; the like, comment-count and action setters refresh only the
 * header. Every click is forwarded to ClickListener with the comment id where there is one.
 * Binding the load-more row is the only trigger for LoadMoreListener, so paging depends on that
 * row being scrolled into view.
 */
package ru.lorrevio.client.v3.ui.photoviewer.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mamba.lite.R
import java.lang.ref.WeakReference
import ru.lorrevio.client.core_module.utils.Scopes
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.network.api.data.comments.IComment
import ru.lorrevio.client.v2.view.makeHidden
import ru.lorrevio.client.v2.view.makeVisible
import ru.lorrevio.client.v2.view.support.view.universal.PhotoIcon

/**
 * The photo comments list: the photo with its like, share and comments count on top, then the
 * comments (newest first), then a load-more row while the server has more pages.
 */
class PhotoCommentsAdapter(
    context: Context,
    activity: Activity?,
    private val scopes: Scopes,
    private val clickListener: ClickListener,
    hasComments: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives every user action of the list; nothing here changes comments itself, so the caller
     * must call the setters to reflect an action.
     */
    interface ClickListener {
        fun onPhotoClick()
        fun onReplyClick(id: String, message: String)
        fun onCommentActionClick(id: String)
        fun onCommentExtraActionClick(id: String)
        fun onShareClick(photoToShow: IOmniAlbumPhoto)
        fun onProfileClick(profileId: Int)
        fun onCommentMenuClick(id: String)
        fun onScrollToComment(id: String)
        fun onPhotoActionClick()
        /**
         * Called after each setComments, once the rows have been told to refresh.
         */
        fun onCommentsUpdated()
    }

    interface LoadMoreListener {
        fun onLoadMore()
    }

    private val layoutInflater = LayoutInflater.from(context)
    private val activityRef = WeakReference(activity)
    /**
     * While unset, the load-more row binds without requesting a page.
     */
    private var loadMoreListener: LoadMoreListener? = null

    private var photo: IOmniAlbumPhoto? = null
    private var comments: List<IComment> = emptyList()
    private var canLoadMore = false
    private var commentsCount = 0
    private var actionsVisible = false
    private var photoAction = false

    /** The screen was opened for a photo with comments: until they arrive they count as not loaded. */
    private var commentsLoaded = !hasComments

    fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
    }

    fun setPhoto(photo: IOmniAlbumPhoto?) {
        this.photo = photo
        notifyDataSetChanged()
    }

    fun setActionsVisibility(visible: Boolean) {
        actionsVisible = visible
        // Position 0 is always the header, so only that row rebinds.
        notifyItemChanged(0)
    }

    fun setPhotoAction(done: Boolean) {
        photoAction = done
        notifyItemChanged(0)
    }

    fun setCommentsCount(count: Int) {
        commentsCount = count
        notifyItemChanged(0)
    }

    fun setComments(comments: List<IComment>, canLoadMore: Boolean) {
        this.comments = comments
        this.canLoadMore = canLoadMore
        // Any call marks comments as loaded, an empty list included.
        commentsLoaded = true
        notifyDataSetChanged()
        clickListener.onCommentsUpdated()
    }

    fun isCommentsLoaded(): Boolean = commentsLoaded

    /** The list position of a comment; an unknown id gives the top of the list. */
    fun getCommentPosition(id: String): Int {
        // With comments a, b, c, id b gives index 1 and position 2; an unknown id gives 0, the
        // photo header.
        val index = comments.indexOfFirst { it.id == id }
        return if (index < 0) 0 else index + HEADER_COUNT
    }

    /**
     * Example: 3 comments with more pages gives 1 + 3 + 1 = 5 rows; with no more pages it gives 4.
     */
    override fun getItemCount(): Int = HEADER_COUNT + comments.size + if (canLoadMore) 1 else 0

    /**
     * With 3 comments, position 0 is the photo, positions 1 to 3 are comments, and position 4 is
     * load-more.
     */
    override fun getItemViewType(position: Int): Int = when {
        position < HEADER_COUNT -> PHOTO_VIEW_TYPE
        position < HEADER_COUNT + comments.size -> COMMENT_VIEW_TYPE
        else -> LOAD_MORE_VIEW_TYPE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        PHOTO_VIEW_TYPE -> PhotoHolder(layoutInflater.inflate(R.layout.item_photo_comments_photo, parent, false))
        COMMENT_VIEW_TYPE -> CommentHolder(layoutInflater.inflate(R.layout.item_photo_comment, parent, false))
        else -> LoadMoreHolder(layoutInflater.inflate(R.layout.item_photo_comments_load_more, parent, false))
    }

    /**
     * Comment rows are offset by the header, so position 1 binds comments[0]. The load-more
     * request fires on every bind of that row, including rebinds after notifyDataSetChanged.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PhotoHolder -> holder.bind()
            is CommentHolder -> holder.bind(comments[position - HEADER_COUNT])
            // Reaching the last row asks for the next page.
            is LoadMoreHolder -> loadMoreListener?.onLoadMore()
        }
    }

    private inner class PhotoHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val image: PhotoIcon = itemView.findViewById(R.id.photo)
        private val like: TextView = itemView.findViewById(R.id.photo_like)
        private val share: View = itemView.findViewById(R.id.photo_share)
        private val count: TextView = itemView.findViewById(R.id.comments_count)

        fun bind() {
            // Before setPhoto the header keeps whatever it showed before.
            val photo = photo ?: return
            image.options = PhotoIcon.Options(photo.urls.huge)
            image.setOnClickListener { clickListener.onPhotoClick() }
            if (actionsVisible) like.makeVisible() else like.makeHidden()
            // The selected state marks that the photo action is done; the text is always the
            // photo's like count.
            like.isSelected = photoAction
            like.text = photo.likes.toString()
            like.setOnClickListener { clickListener.onPhotoActionClick() }
            share.setOnClickListener { clickListener.onShareClick(photo) }
            count.text = commentsCount.toString()
        }
    }

    private inner class CommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val authorPhoto: PhotoIcon = itemView.findViewById(R.id.author_photo)
        private val authorName: TextView = itemView.findViewById(R.id.author_name)
        private val parent: TextView = itemView.findViewById(R.id.parent_comment)
        private val text: TextView = itemView.findViewById(R.id.comment_text)
        private val like: TextView = itemView.findViewById(R.id.comment_like)
        private val reply: View = itemView.findViewById(R.id.comment_reply)
        private val report: View = itemView.findViewById(R.id.comment_report)
        private val menu: View = itemView.findViewById(R.id.comment_menu)

        fun bind(comment: IComment) {
            val author = comment.author
            authorPhoto.options = PhotoIcon.Options(author?.squareSmallPhoto)
            authorName.text = author?.name.orEmpty()
            // Holders are reused, so listeners are cleared first; otherwise a comment without an
            // author would keep the previous author's profile click.
            authorPhoto.setOnClickListener(null)
            authorName.setOnClickListener(null)
            author?.let { a ->
                authorPhoto.setOnClickListener { clickListener.onProfileClick(a.userId) }
                authorName.setOnClickListener { clickListener.onProfileClick(a.userId) }
            }
            val parentComment = comment.parentComment
            // A reply shows its parent's author name; tapping it reports the parent's comment id
            // so the caller can scroll there.
            if (parentComment != null) {
                parent.makeVisible()
                parent.text = parentComment.authorName
                parent.setOnClickListener { clickListener.onScrollToComment(parentComment.commentId) }
            } else {
                parent.makeHidden()
            }
            text.text = comment.text.orEmpty()
            // A null likedByMe counts as not liked.
            like.isSelected = comment.likedByMe == true
            like.text = comment.likesCount.toString()
            like.setOnClickListener { clickListener.onCommentActionClick(comment.id) }
            // A reply starts with the addressee's name; the input sends only the text after ", ".
            if (comment.actions?.respond == true) reply.makeVisible() else reply.makeHidden()
            reply.setOnClickListener { clickListener.onReplyClick(comment.id, "${author?.name.orEmpty()}, ") }
            report.setOnClickListener { clickListener.onCommentExtraActionClick(comment.id) }
            // The menu appears when the comment can be either modified or deleted.
            val canChange = comment.actions?.modify == true || comment.actions?.delete == true
            if (canChange) menu.makeVisible() else menu.makeHidden()
            menu.setOnClickListener { clickListener.onCommentMenuClick(comment.id) }
        }
    }

    /**
     * Has nothing to bind; its only effect comes from onBindViewHolder.
     */
    private class LoadMoreHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    companion object {
        /**
         * Shifts comment indexes to list positions, used by getItemCount, getItemViewType,
         * getCommentPosition and onBindViewHolder alike.
         */
        private const val HEADER_COUNT = 1
        private const val PHOTO_VIEW_TYPE = 0
        private const val COMMENT_VIEW_TYPE = 1
        private const val LOAD_MORE_VIEW_TYPE = 2
    }
}
