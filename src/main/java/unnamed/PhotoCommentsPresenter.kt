package unnamed

import javax.inject.Inject
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.data.gateway.AccountGateway
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoCommentsContract
import ru.lorrevio.client.v3.ui.chat.sticker.StickerOpenSource

/**
 * Presenter of the photo comments fragment. The screen's model, the profile toolbar's model
 * (complaints) and the input's model are read from the view on every access, so they always belong
 * to the attached view.
 */
class PhotoCommentsPresenter @Inject constructor(
    view: PhotoCommentsView,
    private val navigator: Navigator,
    private val accountGateway: AccountGateway
) : BaseLifecyclePresenter<PhotoCommentsView>(view) {

    private val viewModel: PhotoCommentsContract
        get() = view.getViewModel()

    /** The photo at the top goes back to the photo it came from. */
    fun onPhotoClick() {
        viewModel.closeScreen()
    }

    /** The photo's action is its like. */
    fun onPhotoActionClick() {
        viewModel.likePhoto()
    }

    /** A comment's action is its like: a liked comment is unliked. */
    fun onCommentActionClick(id: String) {
        val comment = viewModel.commentsLiveData.value?.firstOrNull { it.id == id } ?: return
        if (comment.likedByMe == true) {
            viewModel.unlikeComment(id)
        } else {
            viewModel.likeComment(id)
        }
    }

    /** A comment's extra action reports it. */
    fun onCommentExtraActionClick(id: String) {
        viewModel.reportComment(id)
    }

    /** Arms the input's reply mode with the reply's text (the addressee prefix). */
    fun replyToComment(id: String, message: String) {
        view.getInputPanelViewModel().sendMessage(id, message)
    }

    /** Own profile is not opened from comments. */
    fun openProfile(profileId: Int) {
        if (accountGateway.userId != profileId.toLong()) {
            navigator.openProfile(view, profileId.toLong(), PlaceCode.COMMENT)
        }
    }

    fun selectComment(id: String) {
        viewModel.selectComment(id)
    }

    /** Starts editing the selected comment in the input; without a selection nothing happens. */
    fun editSelectedComment() {
        val comment = viewModel.selectedComment ?: return
        view.getInputPanelViewModel().editMessage(comment.id, comment.text ?: "")
    }

    fun deleteSelectedComment() {
        viewModel.deleteSelectedComment()
    }

    fun sendComment(event: TextInputEvent) {
        viewModel.sendComment(event)
    }

    fun editComment(event: TextInputEvent) {
        viewModel.editComment(event)
    }

    fun sendSticker(stickerId: Int) {
        viewModel.sendSticker(stickerId)
    }

    /**
     * The input's extra button opens the sticker picker; its source depends on whether the photo
     * is the current user's.
     */
    fun onExtraButtonClick(anketaId: Int) {
        val openSource =
            if (accountGateway.userId != anketaId.toLong()) StickerOpenSource.FROM_ALIEN_PHOTO_COMMENTS
            else StickerOpenSource.FROM_OWN_PHOTO_COMMENTS
        navigator.showStickers(view, openSource)
    }

    fun loadMore() {
        viewModel.loadMoreComments()
    }

    /** The photo owner's profile as the toolbar sees it: whether a complaint is allowed. */
    fun loadProfile(anketaId: Int) {
        view.getToolbarViewModel().loadComplaintPermissions(anketaId)
    }

    /** The menu opens the complaint causes, which the fragment shows as a sheet. */
    fun openBottomMenu(anketaId: Int) {
        view.getToolbarViewModel().loadComplaintCauses(anketaId)
    }

    fun sendComplaint(anketaId: Int, causeId: Int) {
        view.getToolbarViewModel().sendComplaint(anketaId, causeId, null)
    }
}
