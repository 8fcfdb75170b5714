/*
 * Backs a photo's comments screen: readArguments reads the owner id, photo id and optional special
 * id from a Bundle, sets the loading state, and starts the profile and photo loads. The photo load
 * finds the matching photo in the owner's albums, publishes its likes, stores its comment content
 * id in draftText and only then requests comments, so every comment call depends on that lookup.
 * Comments live in the mutable comments property; send, edit, like, unlike and delete replace it
 * with a new list and republish it through commentsLiveData. Paging follows afterCursor, and load
 * failures move the screen to STATE_ERROR.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.model.api.v6.comments.Comment
import ru.lorrevio.client.v2.network.api.data.IOmniAlbumList
import ru.lorrevio.client.v2.network.api.data.INotice
import ru.lorrevio.client.v2.network.api.data.IVote
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.network.api.data.comments.IComment
import ru.lorrevio.client.v2.network.api.data.comments.ICommentsList
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.domain.controller.CommentController
import ru.lorrevio.client.v3.domain.controller.EncountersController
import ru.lorrevio.client.v3.domain.controller.NoticeController
import ru.lorrevio.client.v3.domain.controller.PhotoAlbumController
import ru.lorrevio.client.v3.domain.controller.ProfileController
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.BundleInt
import ru.lorrevio.client.v3.extension.delegate.bundle.base.NullableLongBundleDelegate
import unnamed.BundleStringDelegate
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks.ApiSuccessCallback
import ru.lorrevio.client.v2.controlles.callbacks.error.ProcessErrorInfo
import unnamed.Logger
import ru.lorrevio.client.v3.domain.controller.notice.NoticeParams
import unnamed.ResultCallback
import unnamed.StateFlowBool
import unnamed.TextInputEvent
import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

class PhotoCommentsViewModel(
    private val commentController: CommentController,
    private val profileController: ProfileController,
    private val photoAlbumController: PhotoAlbumController,
    private val encountersController: EncountersController,
    private val noticeController: NoticeController,
    private val accountGateway: AccountGateway
) : BaseViewModel(),
    PhotoCommentsContract {

    /**
     * Stays -1 when the Bundle has no owner id; it is compared with the account's user id as a
     * Long to decide ownership.
     */
    var anketaId: Int = -1
    var photoId: Long = -1L
    /**
     * A second way to match the photo, checked against each photo's commentInfo.contentId in
     * loadPhoto.
     */
    var specialPhotoId: String? = null
    /**
     * Starts empty and is overwritten with the found photo's comment content id; getComments,
     * postSticker and sendComment, when the event has no id, all target this value.
     */
    var draftText: String = ""
    /**
     * Most changes swap in a new list instance; only the append path of loadComments adds to the
     * existing list in place.
     */
    var comments: MutableList<IComment> = mutableListOf()
    override var selectedComment: IComment? = null

    override val stateLiveData = StateFlowBool<PhotoCommentsState>()
    override val profileLiveData = StateFlowBool<Profile?>()
    override val photoLiveData = StateFlowBool<IOmniAlbumPhoto?>()
    override val commentsLiveData = StateFlowBool<List<IComment>?>()
    /**
     * Starts at 0, is overwritten with the server total on each load, and is adjusted by one on
     * send and delete.
     */
    override val commentsCountLiveData = StateFlowBool(0)
    override val likesLiveData = StateFlowBool<Int>()
    override val likedLiveData = StateFlowBool<Boolean?>()
    override val messageQueue = NoDataEventLiveData()
    override val isOwnPhotoLiveData = StateFlowBool<Boolean?>()

    /**
     * True while the last page returned a cursor, so another loadMoreComments call can fetch more.
     */
    override fun hasMore(): Boolean {
        return afterCursor != null
    }

    /**
     * Null before the first load and whenever the server returns no further cursor.
     */
    private var afterCursor: String? = null

    /**
     * Fetches up to limit comments after afterCursor for the content id in draftText. For example,
     * a first load returning 500 comments and cursor c1 makes hasMore true, and the next appended
     * load passes c1.
     */
    private fun loadComments(limit: Int = 500, append: Boolean = false) {
        commentController.getComments(draftText, limit, afterCursor, object : ResultCallback<ICommentsList> {
            override fun onSuccess(value: ICommentsList?) {
                // A null result leaves the list and cursor as they were, but the state still
                // returns to idle below.
                value?.let {
                    val commentsList = value.comments?.toMutableList() ?: mutableListOf()
                    if (append) {
                        comments.addAll(commentsList)
                    } else {
                        comments = ArrayList(commentsList)
                    }
                    // Uses the server total rather than the list size, so 1200 total with 500
                    // loaded shows 1200.
                    commentsCountLiveData.setValue(it.totalCount)
                    afterCursor = it.afterCursor
                    commentsLiveData.setValue(comments)
                }
                stateLiveData.setValue(PhotoCommentsState.STATE_IDLE)
            }

            override fun onError(error: ProcessErrorInfo?) {
                Logger.debug(this, "Error while comments load")
                stateLiveData.setValue(PhotoCommentsState.STATE_ERROR)
            }
        }
        )
    }

    private fun isOwnAnketa(): Boolean {
        return accountGateway.userId == anketaId.toLong()
    }

    private fun loadPhoto() {
        photoAlbumController.getOmniAlbums(anketaId.toLong(), 0, 10000, object : Callbacks.OmniAlbumCallback {
            override fun onOmniAlbumEmpty() {
                // An empty album list only emits a message event; no comments are requested.
                messageQueue.emitEvent()
            }

            override fun onOmniAlbumLoaded(albumList: IOmniAlbumList) {
                // The first photo matching either the numeric id or, when given, the special id
                // wins.
                val photo = albumList.photos?.firstOrNull { it.photoId == photoId || (specialPhotoId != null  && specialPhotoId == it.commentInfo.contentId) }
                // When nothing matches, nothing is published and comments are never requested by
                // this callback.
                photo?.let {
                    photoLiveData.setValue(it)
                    likesLiveData.setValue(it.likes)
                    likedLiveData.setValue(it.liked)
                    Logger.debug(this, "On photo found");
                    // Must be set before loadComments runs, since the comment request reads this
                    // field.
                    draftText = it.commentInfo.contentId
                    loadComments()
                }
            }

            override fun onError(error: ProcessErrorInfo?) {
                Logger.debug(this, "Error while photo load");
                stateLiveData.setValue(PhotoCommentsState.STATE_ERROR)
            }
        })
    }

    private fun loadProfile() {
        // A profile failure also sets STATE_ERROR, so either load failing shows the error state.
        profileController.getProfileApi6(anketaId.toLong(), object : Callbacks.NullSafetyObjectCallback<Profile> {
            override fun onObjectLoaded(response: Profile) {
                profileLiveData.setValue(response)
            }

            override fun onError(error: ProcessErrorInfo?) {
                Logger.debug(this, "Failed to load Api6 profile")
                stateLiveData.setValue(PhotoCommentsState.STATE_ERROR)
            }
        })
    }

    /**
     * Shared by sendComment and sendSticker; the new comment goes to the front of a copied list,
     * so the previously published list is not changed in place.
     */
    private val commentSendCallback = object : ResultCallback<IComment> {
        override fun onSuccess(value: IComment?) {
            Logger.debug(this, "On comment sent")
            value?.let {
                // If the count has never been set, its value is null and the count is published as
                // null instead of 1.
                commentsCountLiveData.setValue(commentsCountLiveData.value?.plus(1))
                val commentsList = comments.toMutableList()
                commentsList.add(0, it)
                comments = commentsList
                commentsLiveData.setValue(comments)
                stateLiveData.setValue(PhotoCommentsState.STATE_MESSAGE_WAS_SENT)
            }
        }

        override fun onError(error: ProcessErrorInfo?) {
            // A failed send is only logged; the state stays as it was.
            Logger.debug(this, "Error while send comment for $photoId photo");
        }
    }

    /**
     * Leaves selectedComment null when no comment has this id.
     */
    override fun selectComment(contentId: String) {
        selectedComment = comments.firstOrNull { it.id == contentId }
    }

    /**
     * Passes the limit from the vote callback to the notice through NoticeParams.
     */
    private fun showNotice(noticeId: String, limitValue: Int) {
        noticeController.loadNotice(noticeId, true, NoticeCallback(), NoticeParams(limit = limitValue))
    }

    /**
     * Results of the notice load are ignored.
     */
    private class NoticeCallback : ResultCallback<INotice> {
        override fun onSuccess(result: INotice?) {}
        override fun onError(error: ProcessErrorInfo?) {}
    }

    /**
     * Returns a new list of the same size with one position replaced; for example [a, b,
     * c].replaceAt(1, x) gives [a, x, c], and an index not in range copies the list unchanged.
     */
    private fun <T> Iterable<T>.replaceAt(index: Int, item: T) = mapIndexed { i, t -> if (i == index) item else t }

    /**************************************************************************
     * Contract
     */
    override fun editComment(text: TextInputEvent) {
        // After the server accepts the edit, the local comment is rebuilt with the new text while
        // every other field, including its timestamps, is copied over.
        commentController.editComment(text.id, text.message.toString(), object : ApiSuccessCallback {
            override fun onSuccess() {
                Logger.debug(this, "On comment edit success")

                comments.firstOrNull { it.id == text.id }?.let {
                    comments = ArrayList(comments.replaceAt(comments.indexOf(it), Comment(
                        id = it.id,
                        author = it.author,
                        type = it.type,
                        likesCount = it.likesCount,
                        likedByMe = it.likedByMe,
                        text = text.message.toString(),
                        stickerId = it.stickerId,
                        gift = it.gift,
                        actions = it.actions,
                        parentComment = it.parentComment,
                        created = it.created,
                        updated = it.updated
                    )))
                    commentsLiveData.setValue(comments)
                }
            }

            override fun onError(error: ProcessErrorInfo?) {

            }
        })
    }

    /**
     * On success the local copy gets likesCount plus one and likedByMe set to true, so 4 likes
     * become 5 without reloading.
     */
    override fun likeComment(id: String) {
        commentController.likeComment(id, object : ApiSuccessCallback {
            override fun onSuccess() {
                comments.lastOrNull { it.id == id }?.let {
                    comments = ArrayList(comments.replaceAt(comments.indexOf(it), Comment(
                        id = it.id,
                        author = it.author,
                        type = it.type,
                        likesCount = it.likesCount.plus(1),
                        likedByMe = true,
                        text = it.text,
                        stickerId = it.stickerId,
                        gift = it.gift,
                        actions = it.actions,
                        parentComment = it.parentComment,
                        created = it.created,
                        updated = it.updated
                    )))
                    commentsLiveData.setValue(comments)
                }
            }

            override fun onError(error: ProcessErrorInfo?) {

            }
        })
    }

    /**
     * Deletes whichever comment was picked through selectComment.
     */
    override fun deleteSelectedComment() {
        val commentId = selectedComment?.id ?: ""
        commentController.deleteComment(commentId, object : ApiSuccessCallback {
            override fun onSuccess() {
                Logger.debug(this, "On comment delete success")
                // Works on a copy; if the id is no longer in the list, nothing is published and
                // the count is left alone.
                comments.toMutableList().let { commentsList ->
                    val removed = commentsList.firstOrNull { it.id == commentId } ?: return@let
                    commentsList.remove(removed)
                    commentsLiveData.setValue(commentsList)
                    comments = commentsList
                    commentsCountLiveData.setValue(commentsCountLiveData.value?.minus(1))
                }
            }

            override fun onError(error: ProcessErrorInfo?) {

            }
        })
    }

    /**
     * Mirrors likeComment: on success likesCount drops by one, so 5 becomes 4, and likedByMe
     * becomes false.
     */
    override fun unlikeComment(id: String) {
        commentController.unlikeComment(id, object : ApiSuccessCallback {
            override fun onSuccess() {
                comments.lastOrNull { it.id == id }?.let {
                    comments = ArrayList(comments.replaceAt(comments.indexOf(it), Comment(
                        id = it.id,
                        author = it.author,
                        type = it.type,
                        likesCount = it.likesCount.minus(1),
                        likedByMe = false,
                        text = it.text,
                        stickerId = it.stickerId,
                        gift = it.gift,
                        actions = it.actions,
                        parentComment = it.parentComment,
                        created = it.created,
                        updated = it.updated
                    )))
                    commentsLiveData.setValue(comments)
                }
            }

            override fun onError(error: ProcessErrorInfo?) {

            }
        })
    }

    override fun sendComment(text: TextInputEvent) {
        // A non-empty event id is used as the post target, otherwise the photo's content id in
        // draftText.
        commentController.postComment(text.message.toString(), if (text.id.isEmpty()) draftText else text.id, commentSendCallback)
    }

    override fun sendSticker(stickerId: Int) {
        // Stickers are always posted against the photo's content id.
        commentController.postSticker(stickerId, draftText, commentSendCallback)
    }

    override fun likePhoto() {
        // The owner's own photo is never voted on; no request is made.
        if (isOwnAnketa()) {
            Logger.debug(this, "Like self photo")
            return
        }
        encountersController.likePhoto(photoId, 2, object : Callbacks.VoteCallback {
            override fun onVoteEmpty() {}
            override fun onVoteFailed() {}
            // Bumps the shown likes by one locally, for example 7 to 8, and marks the photo liked.
            override fun onVoteReceived(vote: IVote?) {
                likesLiveData.setValue(likesLiveData.value?.plus(1))
                likedLiveData.setValue(true)
            }
            override fun onVoteLimitReached() {}
            // Each limit callback shows its own notice, passing along the limit it received.
            override fun onVoteCountChanged(limitValue: Int) {
                NoticeId.RATING_VOTING_LIMIT_EXCEEDED.id?.let {
                    showNotice(it, limitValue)
                }
            }
            override fun onVoteCountLoaded(limitValue: Int) {
                NoticeId.RATING_VOTING_VIP_LIMIT_EXCEEDED.id?.let {
                    showNotice(it, limitValue)
                }
            }
        })
    }

    /**
     * Emitted only through closeScreen and exposed by closeScreenEvent.
     */
    private val closeScreen = NoDataEventLiveData()

    /**
     * Actions are visible unless the photo is known to be the user's own; a null ownership value
     * counts as visible.
     */
    override fun actionsVisibility(): LiveData<Boolean> = isOwnPhotoLiveData.map { it != true }

    /**
     * True only when liked is exactly true; null maps to false.
     */
    override fun isPhotoAction(): LiveData<Boolean> = likedLiveData.map { it == true }

    override fun closeScreenEvent(): NoDataEventLiveData = closeScreen

    /**
     * The menu is hidden only when ownership is exactly true.
     */
    override fun isMenuHidden(): LiveData<Boolean> = isOwnPhotoLiveData.map { it == true }

    override fun closeScreen() {
        closeScreen.emitEvent()
    }

    override fun reportComment(id: String) {
        commentController.reportComment(id, object : ApiSuccessCallback {
            override fun onSuccess() {
                Logger.debug(this, "On comment report success")
            }

            override fun onError(error: ProcessErrorInfo?) {

            }
        })
    }

    /**
     * Loads the next page with the default limit of 500, using the cursor saved by the previous
     * load.
     */
    override fun loadMoreComments() {
        stateLiveData.setValue(PhotoCommentsState.STATE_LOADING_MORE)
        loadComments(append = true)
    }

    /**
     * A null Bundle or missing keys leave the ids at -1. Ownership is published before the loads
     * start, and the profile and photo loads run independently, so either may set the error state.
     */
    override fun readArguments(bundle: Bundle?) {
        with(ArgumentsDelegates) {
            anketaId = bundle?.anketaId ?: -1
            photoId = bundle?.photoId ?: -1
            specialPhotoId = bundle?.specialPhotoId
        }
        stateLiveData.setValue(PhotoCommentsState.STATE_LOADING)
        isOwnPhotoLiveData.setValue(accountGateway.userId == anketaId.toLong())
        loadProfile()
        loadPhoto()
    }

    /**************************************************************************
     * Arguments
     */

    companion object {
        /**
         * Writes the same keys readArguments reads through ArgumentsDelegates; a null Bundle makes
         * this a no-op.
         */
        fun putArguments(bundle: Bundle?, anketaId: Int, photoId: Long, specialPhotoId: String?) {
            with(ArgumentsDelegates) {
                bundle?.anketaId = anketaId
                bundle?.photoId = photoId
                bundle?.specialPhotoId = specialPhotoId
            }
        }
    }

    /**
     * Extension properties on Bundle used by both putArguments and readArguments; photoId is
     * nullable, so readArguments maps a missing value to -1.
     */
    object ArgumentsDelegates {
        var Bundle.anketaId: Int by BundleInt(null, null, -1)
        var Bundle.photoId: Long? by NullableLongBundleDelegate(null, null)
        var Bundle.specialPhotoId: String? by BundleStringDelegate(null, null)
    }

    /**
     * Published through stateLiveData; STATE_MESSAGE_WAS_SENT is set only after a sent comment or
     * sticker is added to the list.
     */
    enum class PhotoCommentsState {
        STATE_LOADING,
        STATE_LOADING_MORE,
        STATE_IDLE,
        STATE_ERROR,
        STATE_MESSAGE_WAS_SENT,
    }
}
