/*
 * Routes photo comment events to three collaborators taken from the view. The comments model
 * handles data actions such as refresh, edit, delete, like, report and text. The comments
 * controller handles scrolling, position and the action menu. The text input model handles editing
 * and mentions. Sticker and profile navigation goes through the navigator, and the account
 * gateway's user id separates the user's own content from other users' content.
 */
package ru.lorrevio.client.v3.mvp.photoviewer.presenter

import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.photoviewer.model.CommentsModel
import ru.lorrevio.client.v3.mvp.photoviewer.model.ITextInputViewModel
import ru.lorrevio.client.v3.ui.chat.sticker.StickerOpenSource

import unnamed.CommentText
import unnamed.CommentsController
import unnamed.IPhotoCommentsView
import unnamed.IPhotoCommentsViewPresenter
import unnamed.UserAccountGateway

class PhotoCommentsViewPresenter(
    view: IPhotoCommentsView,
    private val navigator: Navigator,
    private val accountGateway: UserAccountGateway
) : BaseLifecyclePresenter<IPhotoCommentsView>(view), IPhotoCommentsViewPresenter {

    companion object {
        private val TAG: String = PhotoCommentsViewPresenter::class.java.simpleName
    }

    /**
     * This and the next two getters read from the view on each access rather than caching, so
     * calls always reach the objects the view currently holds.
     */
    private val commentsModel: CommentsModel
        get() = view.commentsModel

    private val commentsController: CommentsController
        get() = view.commentsController

    private val textInputModel: ITextInputViewModel
        get() = view.textInputModel

    override fun onCommentsRefresh() {
        commentsModel.refresh()
    }

    override fun onCommentsScrolled(first: Int, last: Int) {
        commentsController.onScrolled(first, last)
    }

    override fun onCommentEdited(position: Int) {
        commentsModel.editComment(position)
    }

    override fun onCommentDeleted(contentId: String) {
        commentsModel.deleteComment(contentId)
    }

    /**
     * The controller's actions are made visible before the actions for the given position are
     * shown.
     */
    override fun onCommentSelected(position: Int) {
        commentsController.setActionsVisible(true)
        commentsController.showCommentActions(position)
    }

    /**
     * A userId that differs from the logged-in id marks someone else's photo. For example, account
     * 5 opening stickers on user 7's comments uses FROM_ALIEN_PHOTO_COMMENTS, while equal ids use
     * FROM_OWN_PHOTO_COMMENTS.
     */
    override fun openStickers(userId: Int) {
        val openSource =
            if (accountGateway.userId != userId) StickerOpenSource.FROM_ALIEN_PHOTO_COMMENTS
            else StickerOpenSource.FROM_OWN_PHOTO_COMMENTS

        navigator.showStickers(view, openSource)
    }

    override fun onTextCleared() {
        textInputModel.clearText()
    }

    override fun openUserProfile(userId: Int) {
        // Own profile is not opened from comments
        if (accountGateway.userId != userId) {
            navigator.openProfile(view, userId, PlaceCode.COMMENT, forResult = false)
        }
    }

    override fun onCommentsClosed() {
        commentsModel.close()
    }

    override fun onTextChanged(text: CommentText) {
        commentsModel.changeText(text)
    }

    override fun onCommentEditRequested() {
        // Does nothing when there is no current edit comment. A comment whose text is null starts
        // editing with an empty string.
        commentsModel.currentEditComment()?.let { comment ->
            textInputModel.startEditing(comment.id, comment.text ?: "")
        }
    }

    override fun onCommentsReload() {
        commentsModel.reload()
    }

    override fun onUserMentioned(contentId: String, name: String) {
        textInputModel.insertMention(contentId, name)
    }

    override fun onCommentReported(id: String) {
        commentsModel.reportComment(id)
    }

    override fun onTextSubmitted(text: CommentText) {
        commentsModel.submitText(text)
    }

    override fun onCommentPositionChanged(position: Int) {
        commentsController.onPositionChanged(position)
    }

    override fun onCommentLiked(id: String) {
        commentsModel.likeComment(id)
    }
}
