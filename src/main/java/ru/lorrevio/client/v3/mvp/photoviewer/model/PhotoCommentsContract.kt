package ru.lorrevio.client.v3.mvp.photoviewer.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.v2.network.api.data.album.IOmniAlbumPhoto
import ru.lorrevio.client.v2.network.api.data.comments.IComment
import ru.lorrevio.client.v3.mvp.common.model.NoDataEventLiveData
import unnamed.StateFlowBool
import unnamed.TextInputEvent

/**
 * The photo comments screen's model: the photo, its owner, likes and comments, and the comment
 * actions (send, edit, like, delete) with paging.
 */
interface PhotoCommentsContract {

    var selectedComment: IComment?

    val stateLiveData: StateFlowBool<PhotoCommentsViewModel.PhotoCommentsState>
    val profileLiveData: StateFlowBool<Profile?>
    val photoLiveData: StateFlowBool<IOmniAlbumPhoto?>
    val commentsLiveData: StateFlowBool<List<IComment>?>
    val commentsCountLiveData: StateFlowBool<Int>
    val likesLiveData: StateFlowBool<Int>
    val likedLiveData: StateFlowBool<Boolean?>
    val messageQueue: NoDataEventLiveData
    val isOwnPhotoLiveData: StateFlowBool<Boolean?>

    fun hasMore(): Boolean

    fun selectComment(contentId: String)

    fun editComment(text: TextInputEvent)

    fun likeComment(id: String)

    fun deleteSelectedComment()

    fun unlikeComment(id: String)

    fun sendComment(text: TextInputEvent)

    fun sendSticker(stickerId: Int)

    fun likePhoto()

    fun loadMoreComments()

    fun readArguments(bundle: Bundle?)

    /** The photo's like action is shown only on another user's photo. */
    fun actionsVisibility(): LiveData<Boolean>

    /** Whether the photo action (the like) is already done. */
    fun isPhotoAction(): LiveData<Boolean>

    fun closeScreenEvent(): NoDataEventLiveData

    /** The profile menu (complaints) is hidden on one's own photo. */
    fun isMenuHidden(): LiveData<Boolean>

    fun closeScreen()

    fun reportComment(id: String)
}
